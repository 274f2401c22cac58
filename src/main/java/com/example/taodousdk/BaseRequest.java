package com.example.taodousdk;

import android.content.Context;

import com.example.taodousdk.utils.RequestImpl;

import org.json.JSONObject;

/**
 * Contract behind TDSDK; every public TDSDK ad call is forwarded to the object from
 * RequestImpl.getInstance(). The int argument is the orientation (1 portrait, 0 landscape).
 */
public interface BaseRequest {
    void adStat(String adPlcID, int adType, int adID, int action, JSONObject osMsg, int platId);

    void getFullVideoAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener);

    void getRewardVideoAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener);

    void getSplashAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener);

    void initSdk(Context context);

    void reqDrawNativeAd(Context context, String plcId, RequestImpl.RequestListener requestListener);

    void reqFullScreenAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener);

    void reqNativeAd(Context context, String plcId, RequestImpl.RequestListener requestListener);

    void reqRewardAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener);

    void reqSplashAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener);
}
