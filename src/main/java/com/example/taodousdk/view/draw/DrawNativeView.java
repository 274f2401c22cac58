/*
 * Serves as the public entry point for loading a draw-style native ad for one placement. loadAd
 * sends the request through TDSDK. DrawNativeRequestListener and DrawBitmapLoadCallBack then fill
 * jsonArray, adId and drawNativeView on this object and deliver the ready view through onAdCached.
 * isLoading blocks overlapping requests until one of those callbacks clears it.
 */
package com.example.taodousdk.view.draw;

import android.content.Context;

import com.example.taodousdk.Constants;
import com.example.taodousdk.TDAdSlot;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.callback.DrawNativeAdCallBack;
import com.example.taodousdk.manager.TDNativeAd;
import com.example.taodousdk.utils.MediaPlayerControl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DrawNativeView {
    String adPlcID;
    private TDAdSlot adSlot;
    boolean isLoading = false;
    DrawNativeAdCallBack nativeAdCallBack;
    Context context;
    JSONArray jsonArray;
    private MediaPlayerControl mediaPlayerControl;
    private List<TDNativeAd> tdDrawAds = new ArrayList<>();
    TDDrawNativeView drawNativeView;
    int adId;


    public DrawNativeView(Context context, TDAdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
        adPlcID = adSlot.getAdPlcId();
    }


    /**
     * Results are delivered to whichever callback is set when they arrive. With none set, success
     * and failure go unreported.
     */
    public void setDrawNativeAdCallBack(DrawNativeAdCallBack nativeAdCallBack) {
        this.nativeAdCallBack = nativeAdCallBack;
    }

    public void loadAd() {
        if (isLoading)
            return;
        isLoading = true;
        TDSDK.getInstance().reqDrawNaturalAd(context, adPlcID, new DrawNativeRequestListener(this));


    }

    void adStat(int action) {
        // adId keeps the last successfully parsed value, or 0 before any success, so early
        // failures are reported with that id.
        TDSDK.getInstance().adStat(adPlcID, Constants.DRAWNATURALTYPE,adId, action, null, Constants.TDPLATID);
    }


    /**
     * Clearing isLoading lets loadAd start a new request. Stopping drawNativeView halts the player
     * of the last built view.
     */
    public void destroy() {
        adPlcID = "";
        nativeAdCallBack = null;
        jsonArray = null;
        context = null;
        isLoading = false;
        if (drawNativeView != null)
            drawNativeView.stop();

    }
}
