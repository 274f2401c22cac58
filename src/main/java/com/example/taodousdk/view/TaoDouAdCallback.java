/*
 * Second step of the ad view's loading chain: it parses the first object of the returned JSON
 * array as a TaoDouAd and hands it to the view for display. Failure callbacks do nothing.
 */
package com.example.taodousdk.view;

import android.util.Log;

import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.RequestImpl;

import org.json.JSONArray;

class TaoDouAdCallback implements RequestImpl.RequestListener {
    final TaoDouAdView view;

    TaoDouAdCallback(TaoDouAdView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object... objects) {
        JSONArray jsonArray = (JSONArray) objects[0];
        // Only the first array entry is used; optJSONObject(0) yields null for an empty array or a
        // non-object entry.
        view.mAd = new TaoDouAd().fromJson(jsonArray.optJSONObject(0));
        view.loadStatusWithAd(view.mAd);
        // Logged after display has started, using the name of the ad just parsed.
        Log.i("fffffff", "your name" + view.mAd.name);
    }

    @Override
    public void onFail(String result) {

    }

    @Override
    public void onOtherAd(String result) {
    }
}
