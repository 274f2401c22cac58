package com.example.taodousdk.callback;

/**
 * 开屏广告回调
 */
public interface SplashAdCallBack extends AdCallBack {
    void onAdCached();

    void onAdShow();

    void onAdComplete();

    void onAdSkipped();
}
