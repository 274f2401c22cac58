package com.example.taodousdk.callback;

import com.example.taodousdk.manager.TDNativeAd;

/**
 * Draw 信息流广告回调
 */
public interface DrawNativeAdCallBack extends AdCallBack {
    void onAdCached(TDNativeAd nativeAd);

    void onAdShow();

    void onVideoStartPlay();

    void onVideoPlayComplete();
}
