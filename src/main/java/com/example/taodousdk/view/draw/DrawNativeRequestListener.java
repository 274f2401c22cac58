/*
 * Receives the draw-ad request result for a DrawNativeView. On success it stores the JSON array
 * and starts the cover image load, which DrawBitmapLoadCallBack completes. On any failure it
 * clears isLoading, fires onAdFail and reports stat 4.
 */
package com.example.taodousdk.view.draw;

import com.example.taodousdk.utils.BitmapUtils;
import com.example.taodousdk.utils.LogUtils;
import com.example.taodousdk.utils.RequestImpl;

import org.json.JSONArray;
import org.json.JSONObject;

class DrawNativeRequestListener implements RequestImpl.RequestListener {
    final DrawNativeView view;

    DrawNativeRequestListener(DrawNativeView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object... objects) {
        try {
            // Only the first element is used. If the array is empty or a key is missing, a null
            // object or a throwing getter lands in the catch and is reported as a load failure.
            view.jsonArray = (JSONArray) objects[0];
            JSONObject jsonObject = view.jsonArray.optJSONObject(0);
            String imgUrl = jsonObject.getString("imgUrl");
            // The value is unused, but getString throws when videoUrl is absent, so ads without a
            // video are rejected before the image is fetched.
            jsonObject.getString("videoUrl");
            view.adId=jsonObject.getInt("adID");
            new BitmapUtils().loadBmp(view.context, view.adId, imgUrl, new DrawBitmapLoadCallBack(this));

        } catch (Exception e) {
            view.isLoading = false;
            LogUtils.ex(e);
            if (view.nativeAdCallBack != null) {
                view.nativeAdCallBack.onAdFail("广告加载失败");
            }
            view.adStat(4);
        }
    }

    @Override
    public void onOtherAd(String msg) {
        // A result for another ad source is handled exactly like a failure.
        onFail(msg);
    }

    @Override
    public void onFail(String msg) {
        view.isLoading = false;
        if (view.nativeAdCallBack != null) {
            view.nativeAdCallBack.onAdFail(msg);
        }
        view.adStat(4);
    }
}
