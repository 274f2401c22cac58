/*
 * Shows short or centered toasts. A null context or a null or empty message shows nothing.
 */
package qd.com.qidianhuyu.kuaishua.ali.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 提示，空文字不弹
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither one reaches
        // Toast.makeText.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕中间弹出
     */
    public static void showInCenter(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The duration goes straight to Toast, so callers pass Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast toast = Toast.makeText(context, msg, duration);
        // Gravity.CENTER with zero offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
