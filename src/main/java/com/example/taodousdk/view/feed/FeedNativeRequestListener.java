/*
 * Receives the ad request result for a FeedNativeView. On success it takes the first ad object
 * from the returned JSON array and starts fetching its cover image, passing completion to
 * FeedBitmapLoadCallBack. Each failure path clears the loading flag, reports the error and records
 * stat 4.
 */
package com.example.taodousdk.view.feed;

import com.example.taodousdk.utils.BitmapUtils;
import com.example.taodousdk.utils.LogUtils;
import com.example.taodousdk.utils.RequestImpl;

import org.json.JSONArray;
import org.json.JSONObject;

class FeedNativeRequestListener implements RequestImpl.RequestListener {

    final FeedNativeView feedView;

    FeedNativeRequestListener(FeedNativeView feedView) {
        this.feedView = feedView;
    }


    @Override
    public void onSuccess(Object... args) {
        try {
            // args[0] must be a JSONArray. A wrong type, an empty array (optJSONObject then gives
            // null), or a missing imgUrl or adID throws and lands in the catch.
            feedView.jsonArray = (JSONArray) args[0];
            JSONObject jsonObject = feedView.jsonArray.optJSONObject(0);
            String imgUrl = jsonObject.getString("imgUrl");
            feedView.adId = jsonObject.getInt("adID");
            BitmapUtils bitmapUtils = new BitmapUtils();
            bitmapUtils.loadBmp(feedView.context, feedView.adId, imgUrl, new FeedBitmapLoadCallBack(this));
        } catch (Exception e) {
            feedView.isLoading = false;
            LogUtils.ex(e);
            if (feedView.nativeAdCallBack != null) {
                feedView.nativeAdCallBack.onAdFail("td_load_data_fail");
            }
            feedView.adStat(4);
        }
    }

    @Override
    public void onFail(String error) {
        feedView.isLoading = false;
        if (feedView.nativeAdCallBack != null) {
            feedView.nativeAdCallBack.onAdFail(error);
        }
        feedView.adStat(4);
    }

    @Override
    public void onOtherAd(String data) {
        // A result for another ad source is treated as a failure, with its data passed on as the
        // error string.
        onFail(data);
    }
}
