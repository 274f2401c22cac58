package com.example.taodousdk.callback;

/**
 * 激励视频广告回调
 */
public interface RewardVideoADCallBack extends AdCallBack {
    void onVideoCached();

    void onVideoComplete();

    void onAdShow();
}
