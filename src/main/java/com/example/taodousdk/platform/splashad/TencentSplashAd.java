package com.example.taodousdk.platform.splashad;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.taodousdk.callback.SplashAdCallBack;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通（gdt）开屏，事件转成 SplashAdCallBack
 */
public class TencentSplashAd implements SplashLoadCallBack {
    private static final int FETCH_DELAY = 3000;

    @Override
    public void load(Activity activity, ViewGroup container, String sdkAppId, String sdkPosId, int platId, final SplashAdCallBack callBack) {
        SplashADListener listener = new SplashADListener() {
            //剩余展示时间，提前关闭即为跳过
            long leftMillis = Long.MAX_VALUE;

            @Override
            public void onADLoaded(long expireTimestamp) {
                callBack.onAdCached();
            }

            @Override
            public void onADPresent() {
                callBack.onAdShow();
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                leftMillis = millisUntilFinished;
            }

            @Override
            public void onADClicked() {
                callBack.onAdClick();
            }

            @Override
            public void onADDismissed() {
                if (leftMillis > 1000) {
                    callBack.onAdSkipped();
                } else {
                    callBack.onAdComplete();
                }
                callBack.onAdClose();
            }

            @Override
            public void onNoAD(AdError adError) {
                callBack.onAdFail(adError.getErrorMsg());
            }
        };
        new SplashAD(activity, null, sdkAppId, sdkPosId, listener, FETCH_DELAY).fetchAndShowIn(container);
    }
}
