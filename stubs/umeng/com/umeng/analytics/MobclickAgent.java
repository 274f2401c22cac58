package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:analytics 8.0.0), which can't
 * run under Robolectric for the reason given in com.umeng.commonsdk.UMConfigure. Logs the page
 * collection mode; sends no statistics.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page collection mode " + mode);
    }
}
