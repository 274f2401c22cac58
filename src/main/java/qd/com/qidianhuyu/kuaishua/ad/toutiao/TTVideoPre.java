/*
 * Requests draw-style express video ads through the ad SDK and, once each one renders, stores it
 * in the matching slot of AdControl.ttNativeExpressAds for later use. getInstance must run first,
 * because it records the Activity that loadVideoAd hands to createAdNative, and each load builds a
 * fresh TTAdNative. A click on any loaded ad posts an EvIsZkEgg(true) event. Apart from storing
 * rendered ads and that event, the callbacks only log or do nothing.
 */
package qd.com.qidianhuyu.kuaishua.ad.toutiao;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import qd.com.qidianhuyu.kuaishua.ad.AdControl;
import qd.com.qidianhuyu.kuaishua.ali.utils.ScreenUtils;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;
import qd.com.qidianhuyu.kuaishua.event.EvIsZkEgg;

public class TTVideoPre {

    private static final String TAG = "TTVideoPre";
    private TTAdNative mTTAdNative;
    private static TTVideoPre ttVideoPre;
    /**
     * Static and replaced on every getInstance call, so the next loadVideoAd uses the Activity of
     * the latest caller.
     */
    private static Activity mActivity;
    /**
     * Creates the single shared instance lazily on the first call; later calls return that
     * instance but still overwrite mActivity.
     */
    public static TTVideoPre getInstance(Activity activity) {
        mActivity=activity;
        if (ttVideoPre == null) {
            ttVideoPre = new TTVideoPre();

        }
        return ttVideoPre;
    }
    /**
     * mActivity is only set by getInstance, so that call must come first; each load creates a new
     * TTAdNative before sending the request.
     */
    public void loadVideoAd() {
        mTTAdNative= TTAdManagerHolder.get().createAdNative(mActivity);
        //请求广告
        loadDrawNativeAd();
    }
    /**
     * Asks for two draw express ads, sized to the full screen width and height taken from the
     * application context, with deep links allowed; results arrive later in the listener below.
     */
    private void loadDrawNativeAd() {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_DRAW_AD_CODE_ID")
                .setSupportDeepLink(true)

                //模板广告需要设置期望个性化模板广告的大小
                .setExpressViewAcceptedSize(ScreenUtils.getWidth(QiDianHuYuApplication.getsApplication()),
                                            ScreenUtils.getHeight(QiDianHuYuApplication.getsApplication()))
                .setImageAcceptedSize(500, 500)
                .setAdCount(2)
                .build();

        //请求Draw模板广告，结果回调给NativeExpressAdListener
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i(TAG,"onNativeExpressAdLoad："+(ads == null ? 0 : ads.size()));
                // A null or empty result ends here and stores nothing.
                if (ads == null || ads.isEmpty()) {
                    Log.d(TAG,"广告为空");
                    return;
                }
                // Each ad gets its own listeners and is then rendered; position i in the returned
                // list maps to slot i of AdControl.ttNativeExpressAds.
                for (int i = 0; i < ads.size(); i++) {
                    TTNativeExpressAd ad=ads.get(i);
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoAdStartPlay() {
                        }

                        @Override
                        public void onVideoAdPaused() {}

                        @Override
                        public void onVideoAdContinuePlay() {

                        }

                        @Override
                        public void onProgressUpdate(long l, long l1) {

                        }

                        @Override
                        public void onVideoAdComplete() {

                        }

                        @Override
                        public void onVideoError(int i, int i1) {
                            Log.i(TAG,"onVideoError："+i);
                        }

                        @Override
                        public void onVideoLoad() {

                        }

                        @Override
                        public void onClickRetry() {
                            Log.d("drawss","onClickRetry!");
                        }
                    });
                    ad.setCanInterruptVideoPlay(true);
                    // Copied into a final local so the anonymous listener can capture the loop
                    // index.
                    final int finalI=i;
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            new EvIsZkEgg(true).post();
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.i(TAG,"onRenderFail："+code);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.i(TAG,"onRenderSuccess：");

                            // Only ads that render successfully reach the shared array, so a slot
                            // whose ad fails to render keeps its old value; for example, if two
                            // ads come back and the second fails, slot 1 still holds whatever an
                            // earlier load put there.
                            AdControl.ttNativeExpressAds[finalI]=ads.get(finalI);

                        }
                    });

                    // Both listeners are attached before render starts, so the render outcome
                    // always reaches the listener above.
                    ad.render();
                }
            }



            // Load failures are only logged and leave the shared array as it was.
            @Override
            public void onError(int code, String message) {
                Log.i(TAG,"loadExpressDrawFeedAd："+message);
            }
        });
    }
}
