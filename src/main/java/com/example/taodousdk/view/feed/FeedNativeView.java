/*
 * Public entry point for loading one feed ad for a placement. loadAd requests ad data; the
 * listeners then fill jsonArray and adId and build a TDFeedNativeView, and play and stop drive
 * that view's video. setNativeAdCallBack should be called before loadAd, because the callback
 * field is read when results arrive. isLoading keeps requests from overlapping.
 */
package com.example.taodousdk.view.feed;

import android.content.Context;

import com.example.taodousdk.Constants;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.callback.FeedNativeAdCallBack;

import org.json.JSONArray;

public class FeedNativeView {
    FeedNativeAdCallBack nativeAdCallBack;
    String adPlcID;
    TDFeedNativeView taoDNativeView;
    Context context;
    int adId;
    JSONArray jsonArray;
    boolean isLoading = false;

    public FeedNativeView(Context context, String adPlcID) {
        this.context = context;
        this.adPlcID = adPlcID;
    }

    /**
     * Uses the adId of the last response, which is 0 before any response has arrived.
     */
    void adStat(int action) {
        TDSDK.getInstance().adStat(adPlcID, Constants.FEEDNATURALTYPE, adId, action, null, Constants.TDPLATID);
    }

    public void destroy() {
        adPlcID = "";
        nativeAdCallBack = null;
        jsonArray = null;
        context = null;
        isLoading = false;
        if (taoDNativeView != null) {
            taoDNativeView.stopVideo();
        }
    }

    public void loadAd() {
        // A call made while a request or image fetch is still pending is ignored.
        if (!isLoading) {
            isLoading = true;
            //1、拉取广告
            TDSDK.getInstance().reqNaturalAd(context, adPlcID, new FeedNativeRequestListener(this));
        }
    }

    public void play() {
        if (taoDNativeView != null) {
            taoDNativeView.loadVideo();
        }
    }

    public void setNativeAdCallBack(FeedNativeAdCallBack nativeAdCallBack) {
        this.nativeAdCallBack = nativeAdCallBack;
    }

    public void stop() {
        if (taoDNativeView != null) {
            taoDNativeView.onStopVideo();
        }
    }
}
