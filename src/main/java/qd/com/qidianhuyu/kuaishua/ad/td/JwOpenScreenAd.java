/*
 * Shows a splash ad from placement "46" inside a given container at launch and tells the launcher
 * when to move on. loadOpenAd stores the handler and forward callback, then fetchSplashAD builds
 * the splash view, adds it to the container and starts loading. When the ad appears, the bottom
 * logo area is refilled with the given logo view and pending handler work is cleared. Failure and
 * close both call adForward(true) when a callback is present and always post EvOpenAdFinish(true),
 * while a click only calls adForward(true). destroy releases the splash view if one exists.
 */
package qd.com.qidianhuyu.kuaishua.ad.td;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.example.taodousdk.callback.SplashAdCallBack;
import com.example.taodousdk.manager.splash.TDSplashAdView;

import qd.com.qidianhuyu.kuaishua.event.EvOpenAdFinish;
import qd.com.qidianhuyu.kuaishua.ui.LauncherActivity;
import qd.com.qidianhuyu.kuaishua.utils.WeakHandler;

public class JwOpenScreenAd {
    /**
     * Unlike the video ad classes, this singleton stores no Activity. The context comes in with
     * each loadOpenAd call.
     */
    private static JwOpenScreenAd jwOpenScreenAd;
    private String TAG = "HHHH";
    private LauncherActivity.AdForwardCallback adForwardCallback;
    private WeakHandler mHandler;
    private ViewGroup btLogoContainer;
    private View bottomLogoView;
    private TDSplashAdView splashAdView;

    public static JwOpenScreenAd getInstance() {
        if (jwOpenScreenAd == null) {
            jwOpenScreenAd = new JwOpenScreenAd();
        }
        return jwOpenScreenAd;
    }

    public void loadOpenAd(Context context, ViewGroup splashContainer, WeakHandler handler, ViewGroup btLogoContainer, View bottomLogoView, LauncherActivity.AdForwardCallback adForwardCallback) {
        mHandler = handler;
        this.adForwardCallback = adForwardCallback;

        String posId = "YOUR_POS_ID";
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        fetchSplashAD((Activity) context, splashContainer, null, "YOUR_APP_ID", posId, 3000,btLogoContainer,bottomLogoView);
    }

    /**
     * 加载开屏广告	btLogoContainer 广告底部应用LOGO内容区
     * bottomLogoView 您的 App LOGO底部 LOGO 视图
     */
    private void fetchSplashAD(Activity activity, ViewGroup container, View skipContainer, String appId, String posId, int fetchDelay, ViewGroup btLogoContainer, View bottomLogoView) {
        // The view is bound to the container passed in and replaces any earlier splashAdView
        // reference.
        splashAdView = new TDSplashAdView(activity, "46", container);
        this.btLogoContainer = btLogoContainer;
        this.bottomLogoView = bottomLogoView;
        splashAdView.setSplashAdCallBack(new SplashAdCallBack() {
            @Override
            public void onAdFail(String s) {
                Log.i(TAG, "聚沃开屏广告加载失败:" + s);
                // The callback may be null. The EvOpenAdFinish event is still posted, so code
                // listening on the event learns the splash ended either way.
                if (adForwardCallback != null) {
                    adForwardCallback.adForward(true);
                }
                new EvOpenAdFinish(true).post();
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "聚沃开屏广告展示");
                // Clearing old children first leaves bottomLogoView as the only child of the logo
                // area.
                btLogoContainer.removeAllViews();
                btLogoContainer.addView(bottomLogoView);
                // Passing null removes every pending callback and message on the handler, so
                // nothing the caller queued before the ad appeared will run.
                mHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "聚沃开屏广告被点击了");
                // A click forwards the launcher but posts no finish event, unlike failure and
                // close.
                if (adForwardCallback != null) {
                    adForwardCallback.adForward(true);
                }
            }

            @Override
            public void onAdCached() {

            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "聚沃开屏广告关闭了");
                if (adForwardCallback != null) {
                    adForwardCallback.adForward(true);
                }
                new EvOpenAdFinish(true).post();
            }

            @Override
            public void onAdComplete() {
                Log.i(TAG, "聚沃开屏广告播放完成");
            }

            @Override
            public void onAdSkipped() {
                Log.i(TAG, "聚沃开屏广告跳过");
            }
        });
        // Added to the container before loadAd, so the ad renders into the caller's layout.
        container.addView(splashAdView);
        splashAdView.loadAd();
    }


    public void destroy() {
        Log.i(TAG, "准备销毁jw广告");
        // Null when no splash has been fetched yet. In that case destroy only logs.
        if (splashAdView != null) {
            Log.i(TAG, "销毁了jw广告");
            splashAdView.destroy();
        }
    }
}
