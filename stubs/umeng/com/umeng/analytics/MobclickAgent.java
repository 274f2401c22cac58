package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:analytics 8.0.0), which can't
 * run under Robolectric for the reason given in com.umeng.commonsdk.UMConfigure. Records the page
 * collection mode; sends no statistics.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    private static PageMode sPageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
        Log.i("MobclickAgent", "page collection mode " + mode);
    }

    public static PageMode getPageCollectionMode() {
        return sPageMode;
    }
}
