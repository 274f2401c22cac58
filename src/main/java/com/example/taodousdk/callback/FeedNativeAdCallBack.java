package com.example.taodousdk.callback;

import com.example.taodousdk.manager.TDNativeAd;

/**
 * 信息流广告回调
 */
public interface FeedNativeAdCallBack extends AdCallBack {
    void onAdCached(TDNativeAd nativeAd);

    void onVideoStartPlay();

    void onVideoPlayComplete();
}
