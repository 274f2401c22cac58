/*
 * Requests a single full-screen draw-style template video ad and stores each ad that renders
 * successfully into the shared AdControl.ttNativeExpressAds array. getInstance records the
 * fragment whose Activity is used, and loadVideoAd creates an ad-native object and starts the
 * request. Each returned ad gets a video listener that only logs, is set to allow interrupting
 * playback, and gets an interaction listener. That listener posts EvIsZkEgg on click and fills the
 * array slot matching the ad's index once rendering succeeds. Rendering is started for every ad in
 * the batch.
 */
package qd.com.qidianhuyu.kuaishua.ad.toutiao;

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
import qd.com.qidianhuyu.kuaishua.fragment.MainVideoFragment;

public class TTVideoAd {
    private static final String TAG = "TTVideoAd";

    private static TTVideoAd ttVideoAd;

    /**
     * Static and replaced on every getInstance call, so the next load uses the Activity of the
     * fragment passed most recently.
     */
    private static MainVideoFragment mMainVideoFragment;
    private TTAdNative mTTAdNative;

    public static TTVideoAd getInstance(MainVideoFragment mainVideoFragment) {
        mMainVideoFragment = mainVideoFragment;
        if (ttVideoAd == null) {
            ttVideoAd = new TTVideoAd();
        }

        return ttVideoAd;
    }

    public void loadVideoAd(){
        // The fragment must be attached, since its Activity is used to create the ad-native
        // object.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mMainVideoFragment.getActivity());
        loadDrawNativeAd();
    }
    private void loadDrawNativeAd() {
        //feed广告请求类型参数
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("939772620")
                .setSupportDeepLink(true)
                //模板广告期望的大小
                .setExpressViewAcceptedSize(ScreenUtils.getWidth(QiDianHuYuApplication.getsApplication()), ScreenUtils.getHeight(QiDianHuYuApplication.getsApplication()))
                .setImageAcceptedSize(500,500)
                .setAdCount(1)
                .build();
        //调用feed广告异步请求接口
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "loadExpressDrawFeedAd："+message);
            }

            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
                Log.i(TAG, "onNativeExpressAdLoad：");
                // An empty or missing batch is only logged, and the shared array keeps whatever it
                // held before.
                if (ads == null || ads.isEmpty()) {
                    Log.d(TAG, "广告为空");
                    return;
                }
                for (int i = 0; i < ads.size(); i++) {
                    TTNativeExpressAd ad = ads.get(i);
                    // Of all the video callbacks, only errors and retry clicks are logged; the
                    // rest do nothing.
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoAdStartPlay() {
                        }

                        @Override
                        public void onVideoAdPaused() {

                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {

                        }

                        @Override
                        public void onVideoLoad() {

                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            Log.i(TAG, "onVideoError："+errorCode);

                        }

                        @Override
                        public void onClickRetry() {
                            Log.d("drawss", "onClickRetry!");
                        }

                        @Override
                        public void onVideoAdComplete() {

                        }
                    });

                    //设置当二次验证弹框出现时，是否中断视频播放
                    ads.get(i).setCanInterruptVideoPlay(true);

                    // A final copy of the index so the anonymous listener can tell which array
                    // slot to fill.
                    final int j = i;
                    ads.get(i).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // Each click on the ad posts an EvIsZkEgg event with true.
                            new EvIsZkEgg(true).post();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.i(TAG, "onRenderFail："+msg);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            //返回view的宽高 单位 dp
                            Log.i(TAG, "onRenderSuccess："+width);

                            // Only a successful render fills the slot, so a failed render leaves
                            // the previous entry in place. With the ad count of one, the only
                            // index is 0, and each successful render overwrites slot 0. The array
                            // must be longer than the index.
                            AdControl.ttNativeExpressAds[j] = ads.get(j);
                        }
                    });
                    // Rendering is asynchronous; its result arrives through the interaction
                    // listener set just above.
                    ads.get(i).render();
                }
            }
        });
    }
}
