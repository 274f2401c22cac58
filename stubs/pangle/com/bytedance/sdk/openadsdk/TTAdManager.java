package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for Pangle's TTAdManager (com.bytedance.sdk.openadsdk), not served by any registry.
 */
public final class TTAdManager {

    final Context appContext;
    final TTAdConfig config;

    TTAdManager(Context appContext, TTAdConfig config) {
        this.appContext = appContext;
        this.config = config;
    }

    /**
     * The loader for ads shown in the given context (an Activity for full-screen ads).
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context == null ? appContext : context);
    }
}
