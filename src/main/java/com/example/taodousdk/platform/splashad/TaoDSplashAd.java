package com.example.taodousdk.platform.splashad;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.taodousdk.callback.SplashAdCallBack;
import com.example.taodousdk.view.spalash.TDSpalashView;

/**
 * 本平台（jw）开屏
 */
public class TaoDSplashAd implements SplashLoadCallBack {

    @Override
    public void load(Activity activity, ViewGroup container, String sdkAppId, String sdkPosId, int platId, SplashAdCallBack callBack) {
        TDSpalashView spalashView = new TDSpalashView(activity, sdkPosId, platId);
        spalashView.setSplashAdCallBack(callBack);
        container.addView(spalashView);
        spalashView.loadSpalash();
    }
}
