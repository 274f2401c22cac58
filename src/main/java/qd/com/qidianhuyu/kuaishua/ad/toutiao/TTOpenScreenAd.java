/*
 * Requests a full-screen splash ad and places its view in the caller's container, posting an
 * EvOpenAdFinish event whenever the splash phase is over. The event is posted on load error, on
 * timeout, on a load that yields no splash view, on skip and when the countdown ends. When the ad
 * loads, the caller's handler is cleared and the supplied view is moved into the second container
 * next to the splash. Download-type ads also get a listener that only logs progress. One shared
 * instance is reused, but each call creates its own ad-native object and listeners.
 */
package qd.com.qidianhuyu.kuaishua.ad.toutiao;

import android.content.Context;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.event.EvOpenAdFinish;
import qd.com.qidianhuyu.kuaishua.utils.WeakHandler;

public class TTOpenScreenAd {
    private TTAdNative mTTAdNative;
    /**
     * A lazily created single instance. It holds no per-load state apart from the ad-native
     * object, which each load replaces.
     */
    private static TTOpenScreenAd ttOpenScreenAd;

    public static TTOpenScreenAd getInstance() {
        if (ttOpenScreenAd == null) {
            ttOpenScreenAd = new TTOpenScreenAd();
        }

        return ttOpenScreenAd;
    }

    /**
     * The handler, both containers and the extra view are captured by the callbacks, so they must
     * still be usable when the load finishes.
     */
    public void loadSplashAd(Context context, final ViewGroup mAdContainer, final WeakHandler mHandler, final ViewGroup bt_logo_container, final View view){
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("839772786")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The trailing 3000 is the load timeout in milliseconds. If no ad arrives within it,
        // onTimeout posts the finish event instead.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int i, String s) {
                //到控制fragment
                new EvOpenAdFinish(true).post();
                Log.d(Constants.TAODOU_AD,"穿山甲开屏广告:"+s);
            }

            @MainThread
            @Override
            public void onTimeout() {
                Log.d(Constants.TAODOU_AD,"穿山甲开屏广告超时");
                //到控制fragment
                new EvOpenAdFinish(true).post();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.i(Constants.TAODOU_AD,"穿山甲开屏广告开始渲染");
                // All pending callbacks and messages on the caller's handler are dropped, so
                // nothing queued on it runs once an ad has arrived. This happens before the null
                // check, so a null ad also clears them and then returns without posting a finish
                // event.
                mHandler.removeCallbacksAndMessages(null);
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                final View splashView = ttSplashAd.getSplashView();
                // The splash view goes into the first container, and the supplied view replaces
                // the contents of the second. Without a splash view the finish event is posted at
                // once, so the caller is not left waiting.
                if (splashView != null) {
                    mAdContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mAdContainer.addView(splashView);
                    bt_logo_container.removeAllViews();
                    bt_logo_container.addView(view);
                }else{
                    //到控件fragment
                    new EvOpenAdFinish(true).post();
                }
                //设置广告互动监听回调
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(Constants.TAODOU_AD,"onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(Constants.TAODOU_AD,"穿山甲开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(Constants.TAODOU_AD,"穿山甲开屏广告跳过");
                        //到控制fragment
                        new EvOpenAdFinish(true).post();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(Constants.TAODOU_AD,"穿山甲开屏广告倒计时结束");
                        //到控制fragment
                        new EvOpenAdFinish(true).post();
                    }
                });
                //下载类广告（交互类型 4）设置下载监听
                if(ttSplashAd.getInteractionType()== 4){
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        // Kept per listener instance, so the "downloading" message is logged once
                        // for each loaded ad rather than on every progress tick.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {
                            if (!hasShow){
                                Log.d(Constants.TAODOU_AD,"下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {
                            Log.d(Constants.TAODOU_AD,"下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {
                            Log.d(Constants.TAODOU_AD,"下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {
                            Log.d(Constants.TAODOU_AD,"下载完成...");
                        }

                        @Override
                        public void onInstalled(String s, String s1) {
                            Log.d(Constants.TAODOU_AD,"安装完成...");
                        }
                    });
                }
            }
        }, 3000);
    }
}
