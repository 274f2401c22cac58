package com.example.taodousdk.callback;

/**
 * 全屏视频广告回调
 */
public interface FullVideoADCallBack extends AdCallBack {
    void onVideoCached();

    void onVideoComplete();

    void onAdShow();
}
