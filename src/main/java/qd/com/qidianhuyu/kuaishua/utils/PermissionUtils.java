/*
 * Lists the runtime permissions the app asks for and wraps the support-library calls that check
 * and request them.
 */
package qd.com.qidianhuyu.kuaishua.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：读取手机状态 + 存储
 */
public class PermissionUtils {

    public static final String[] PERMISSION_MANIFEST = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 组内权限全部已授予时返回 true
     */
    public static boolean checkPermissionsGroup(Activity activity, String[] permissions) {
        // Stops at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The result arrives in the activity's onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
