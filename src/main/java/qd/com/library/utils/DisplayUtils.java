/*
 * Converts between dp and px using the screen density, rounding to the nearest whole pixel.
 */
package qd.com.library.utils;

import android.content.Context;

/**
 * dp 与 px 换算（按屏幕密度，四舍五入）
 */
public class DisplayUtils {

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values half up; with density 2.0, 25px
        // gives 12.5 + 0.5 = 13dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
