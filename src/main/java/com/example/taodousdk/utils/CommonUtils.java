/*
 * Stateless helpers for the SDK's views: checking whether a package is installed, opening a link
 * through the system, and sizing a video view to the screen width.
 */
package com.example.taodousdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

public class CommonUtils {

    /**
     * Asking the package manager for the package's info succeeds only when it is installed; the
     * not-found exception is the false case.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 通过链接（如 scheme://）拉起已安装的应用
     */
    public static void launchByUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.ex(e);
        }
    }

    /**
     * 视频区域铺满屏宽（减去两边 marginDp），高度按视频宽高比
     */
    public static void resetSize(Context context, View view, int marginDp, int videoWidth, int videoHeight) {
        // Zero or negative sizes would divide by zero or give a meaningless ratio, so the view
        // keeps its current size.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels - 2 * dip2px(context, marginDp);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        // Example: a 1080 px wide screen at density 3 with marginDp 10 gives width 1080 − 60 =
        // 1020; a 1280×720 video then gives height 1020 × 720 / 1280 = 573 after integer division.
        lp.height = width * videoHeight / videoWidth;
        view.setLayoutParams(lp);
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 3 dp at density
        // 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
