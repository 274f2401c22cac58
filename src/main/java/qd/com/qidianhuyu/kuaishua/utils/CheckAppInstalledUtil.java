/*
 * Reports whether a package is installed: it asks PackageManager for the package info and treats
 * NameNotFoundException as not installed.
 */
package qd.com.qidianhuyu.kuaishua.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断某个应用是否已安装
 */
public class CheckAppInstalledUtil {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for basic info only, and the result is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
