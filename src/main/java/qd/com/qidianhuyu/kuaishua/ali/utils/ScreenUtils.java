/*
 * Returns the width and height in pixels from the given context's current display metrics.
 */
package qd.com.qidianhuyu.kuaishua.ali.utils;

import android.content.Context;

/**
 * 屏幕宽高（px）
 */
public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
