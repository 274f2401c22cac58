/*
 * Checks whether this app may post notifications, then either continues through the listener or
 * opens the matching system settings page.
 */
package qd.com.qidianhuyu.kuaishua.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限：已开启则回调 onNext，否则打开本应用的通知设置页
 */
public class NotificationUtils {

    public static void OpenNotificationSetting(Activity activity, OnNextLitener litener) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            // A null listener is allowed; in that case nothing runs.
            if (litener != null) {
                litener.onNext();
            }
            // On the path that opens settings, the listener is not called at all.
            return;
        }
        Intent intent;
        // From API 26 there is a per-app notification screen that takes the package as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // 8.0 以下没有单独的通知设置页，打开应用详情
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public interface OnNextLitener {
        void onNext();
    }
}
