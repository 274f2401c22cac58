/*
 * Colours the status bar and, where the platform allows, switches its icons to dark.
 */
package com.example.taodousdk.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 状态栏设为 color，6.0 起用深色图标（浅色状态栏）
     */
    public static void setStatusBarLightMode(Activity activity, int color) {
        // setStatusBarColor exists only from API 21, so older systems are left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The window must draw system bar backgrounds, or the colour set next does not show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing keeps the flags already on the decor view and adds only the light-status-bar
            // flag.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
