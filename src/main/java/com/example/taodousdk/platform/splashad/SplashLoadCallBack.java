package com.example.taodousdk.platform.splashad;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.taodousdk.callback.SplashAdCallBack;

/**
 * 一个广告平台的开屏加载：在 container 中展示 sdkPosId 的开屏，事件交给 callBack
 */
public interface SplashLoadCallBack {
    void load(Activity activity, ViewGroup container, String sdkAppId, String sdkPosId, int platId, SplashAdCallBack callBack);
}
