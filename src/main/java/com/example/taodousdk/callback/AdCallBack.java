package com.example.taodousdk.callback;

/**
 * 各类广告回调的公共部分
 */
public interface AdCallBack {
    void onAdClick();

    void onAdClose();

    void onAdFail(String msg);
}
