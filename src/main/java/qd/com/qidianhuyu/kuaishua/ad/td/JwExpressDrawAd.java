/*
 * Loads a draw-style native ad through taodousdk and stores the cached ad for other code to
 * display. getInstance keeps one shared instance but replaces the stored Activity on every call,
 * so the loader is built with the Activity passed most recently. loadVideoAd builds a loader for
 * placement "52", registers the callback and starts the request. Only the cached callback passes
 * data on; the others just log.
 */
package qd.com.qidianhuyu.kuaishua.ad.td;

import android.app.Activity;
import android.util.Log;

import com.example.taodousdk.TDAdSlot;
import com.example.taodousdk.callback.DrawNativeAdCallBack;
import com.example.taodousdk.manager.TDNativeAd;
import com.example.taodousdk.manager.draw.TDDrawNativeLoader;

import qd.com.qidianhuyu.kuaishua.ad.AdControl;

public class JwExpressDrawAd {
    private static final String TAG = "JwExpressDrawAd";
    /**
     * Static, so every later load uses the Activity from the latest getInstance call, not the one
     * from first creation.
     */
    private static Activity mActivity;
    private static JwExpressDrawAd jwExpressDrawAd;
    private TDDrawNativeLoader tdNativeLoader;

    public static JwExpressDrawAd getInstance(Activity aty) {
        mActivity = aty;
        if (jwExpressDrawAd == null) {
            jwExpressDrawAd = new JwExpressDrawAd();
        }
        return jwExpressDrawAd;
    }

    public void loadVideoAd() {
        TDAdSlot adSlot = new TDAdSlot.Builder().adPlcId("52").build();
        // A fresh loader is made on each call and replaces the previous reference.
        tdNativeLoader = new TDDrawNativeLoader(mActivity, adSlot);
        loadExpressDrawNativeAd();
    }

    /**
     * 加载  Draw信息流广告
     */
    private void loadExpressDrawNativeAd() {
        tdNativeLoader.setDrawNativeAdCallBack(new DrawNativeAdCallBack() {
            // Writes to slot 0 of AdControl.tdNativeAd, so each newly cached ad overwrites the
            // earlier one. A failure leaves the slot as it was.
            @Override
            public void onAdCached(TDNativeAd tdNativeAd) {
                //获取数据缓存成功
                AdControl.tdNativeAd[0] = tdNativeAd;
            }

            @Override
            public void onAdFail(String s) {
                Log.i(TAG, "error:" + s);
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "Draw信息流广告展示成功");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "Draw信息流广告被点击");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "Draw信息流广告关闭");
            }

            @Override
            public void onVideoStartPlay() {
                Log.i(TAG, "Draw信息流广告视频开始播放");
            }

            @Override
            public void onVideoPlayComplete() {
                Log.i(TAG, "Draw信息流广告视频播放完成");
            }
        });
        // Runs after the callback is set, so the load events are delivered to it.
        tdNativeLoader.loadAd();
    }

}
