package com.example.taodousdk;

import android.content.Context;

import com.example.taodousdk.utils.RequestImpl;

import org.json.JSONObject;

/**
 * Contract behind TDSDK; every public TDSDK ad call is forwarded to the object from
 * RequestImpl.getInstance(). The int argument's meaning (width, orientation, image height) varies
 * by method, so check each name.
 */
public interface BaseRequest {
    void adStat(String tdAdTag, int actTag, int adEntityType, int stsLabel, JSONObject osMsg, int clickEvent);

    void getFullVideoAd(Context context, String plcId, int width, RequestImpl.RequestListener requestListener);

    void getRewardVideoAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener);

    void getSplashAd(Context context, String plcId, int imageHeightPx, RequestImpl.RequestListener requestListener);

    void initSdk(Context context);

    void reqDrawNativeAd(Context context, String plcId, RequestImpl.RequestListener requestListener);

    void reqFullScreenAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener);

    void reqNativeAd(Context context, String plcId, RequestImpl.RequestListener requestListener);

    void reqRewardAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener);

    void reqSplashAd(Context context, String plcId, int imageHeightPx, RequestImpl.RequestListener requestListener);
}
