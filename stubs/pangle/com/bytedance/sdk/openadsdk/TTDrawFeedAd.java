package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's TTDrawFeedAd (com.bytedance.sdk.openadsdk), not served by any registry:
 * only used as a type by the app.
 */
public interface TTDrawFeedAd {
}
