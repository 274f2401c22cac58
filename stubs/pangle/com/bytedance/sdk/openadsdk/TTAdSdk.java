package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for Pangle's TTAdSdk (com.bytedance.sdk.openadsdk), not served by any registry: starts
 * the (network-less) stand-in SDK and hands out its manager.
 */
public final class TTAdSdk {

    private static TTAdManager sManager;

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            throw new IllegalArgumentException("TTAdConfig needs an appId");
        }
        sManager = new TTAdManager(context.getApplicationContext(), config);
        Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName);
        return sManager;
    }

    /**
     * Null until init().
     */
    public static TTAdManager getAdManager() {
        return sManager;
    }
}
