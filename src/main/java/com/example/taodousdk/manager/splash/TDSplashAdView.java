/*
 * Fetches a splash ad config for a placement, picks a platform loader from the returned platform
 * name, and hands it this view, the app and position IDs, platId and a callback. That callback
 * forwards each event to the caller's SplashAdCallBack when one is set, and reports show and click
 * to ad statistics. A failed request, an other-ad result and any exception while parsing or
 * loading all end in onFail, which notifies the caller and sends a failure stat. platId is shared
 * state: createLoader sets it and adStat reads it, so a stat sent before any loader exists uses
 * its initial value.
 */
package com.example.taodousdk.manager.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.taodousdk.Constants;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.callback.AdCallBack;
import com.example.taodousdk.callback.SplashAdCallBack;
import com.example.taodousdk.platform.splashad.SplashLoadCallBack;
import com.example.taodousdk.platform.splashad.TaoDSplashAd;
import com.example.taodousdk.platform.splashad.TencentSplashAd;
import com.example.taodousdk.utils.LogUtils;
import com.example.taodousdk.utils.RequestImpl;

import org.json.JSONArray;
import org.json.JSONObject;

public class TDSplashAdView extends LinearLayout {
    SplashAdCallBack splashAdCallBack;
    Activity activity;
    ViewGroup viewGroup;
    String adPlcID;
    JSONArray adData;
    int adID;
    /**
     * Platform id of the chosen loader, written by createLoader; adStat reads it to tag stats and
     * to skip the jw platform.
     */
    int platId;


    public TDSplashAdView(Activity activity, String adPlcID, ViewGroup container) {
        super(activity);

        this.activity = activity;
        this.adPlcID = adPlcID;
        this.viewGroup = container;
        // Takes the container's layout params so this view is sized like the container it was
        // built for.
        setLayoutParams(container.getLayoutParams());
    }

    public void loadAd() {

        TDSDK.getInstance().getSplashAd(activity, adPlcID,1, new RequestImpl.RequestListener() {
            @Override
            public void onSuccess(Object... args) {
                try {
                    // args[0] holds the chosen platform's config; getString throws when platform,
                    // appID or posID is missing, and the catch below turns that into a failure.
                    JSONObject jsonPlatform = (JSONObject) args[0];
//通过platform获取对应的sdkAppID和sdkPosID 开始请求相应SDK广告
                    platform = jsonPlatform.getString("platform");
                    String sdkAppID = jsonPlatform.getString("appID");
                    String sdkPosID = jsonPlatform.getString("posID");

                    // The receiver createLoader(platform) is evaluated before the arguments, so platId
                    // is already set when it is passed to load.
                    createLoader(platform).load(activity, TDSplashAdView.this,sdkAppID,sdkPosID,platId,new SplashAdCallBack() {
                        @Override
                        public void onAdCached() {
                            if (splashAdCallBack != null){
                                splashAdCallBack.onAdCached();
                            }
                        }

                        @Override
                        public void onAdClick() {
                            if (splashAdCallBack != null){
                                splashAdCallBack.onAdClick();
                            }
                            // A click is reported with action 2 after the caller has been told.
                            adStat(2);
                        }

                        @Override
                        public void onAdClose() {
                            if (splashAdCallBack != null){
                                splashAdCallBack.onAdClose();
                            }
                        }

                        @Override
                        public void onAdComplete() {
                            if (splashAdCallBack != null){
                                splashAdCallBack.onAdComplete();
                            }
                        }

                        @Override
                        public void onAdFail(String errorMsg) {
                            if (splashAdCallBack != null){
                                splashAdCallBack.onAdFail(errorMsg);
                            }
                        }

                        @Override
                        public void onAdShow() {
                            if (splashAdCallBack != null){
                                splashAdCallBack.onAdShow();
                            }
                            // A shown ad is reported with action 0.
                            adStat(0);
                        }

                        @Override
                        public void onAdSkipped() {
                            if (splashAdCallBack != null){
                                splashAdCallBack.onAdSkipped();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Parsing or loading errors (a platform without a loader among them) fail the
                    // ad like a failed request.
                    LogUtils.ex(e);
                    onFail("广告加载失败");
                }
            }

            @Override
            public void onFail(String reason) {

                // Copied to a local so the null check and the call use the same callback.
                AdCallBack callBack = splashAdCallBack;
                if (callBack != null){
                    callBack.onAdFail(reason);
                }
                // Failure is reported with action 4 even when no callback is set.
                adStat(4);
            }

            @Override
            public void onOtherAd(String reason) {
                // An other-ad result is handled as a plain failure with the given reason.
                onFail(reason);
            }


        });
    }

    String platform;

    /**
     * Maps a platform name to a loader and sets platId on the way. "tt" and unknown names return
     * null; of the two, only "tt" changes platId and shows a toast. Unknown names leave platId as
     * it was.
     */
    private SplashLoadCallBack createLoader(String platStr) {
        SplashLoadCallBack loader = null;

        switch (platStr) {
            case "jw":
                platId = Constants.TDPLATID;
                loader = new TaoDSplashAd();
                break;
            case "tt":
                platId = 1;
                Toast.makeText(activity, "没有穿山甲广告", Toast.LENGTH_SHORT).show();
                break;
            case "gdt":
                platId = 2;
                loader = new TencentSplashAd();
                break;
            default:
                break;
        }
        return loader;
    }

    /**
     * Events that arrive while this is null are dropped, but their stats are still sent.
     */
    public void setSplashAdCallBack(SplashAdCallBack splashAdCallBack) {
        this.splashAdCallBack = splashAdCallBack;
    }


    /**
     * Only clears child views; the callback, platform and platId stay set.
     */
    public void destroy() {
        removeAllViews();
    }

    void adStat(int action) {
        // Stats for Constants.TDPLATID (the jw platform) are not sent from here; a gdt ad, for
        // example, sends with platId 2.
        if (platId != Constants.TDPLATID) {
            TDSDK.getInstance()
                    .adStat(adPlcID, Constants.OPENSCREENTYPE, adID, action, null, platId);
        }
    }


}
