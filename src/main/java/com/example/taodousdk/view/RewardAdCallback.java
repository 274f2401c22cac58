/*
 * First step of the ad view's loading chain: it parses the reward-ad response into a KuaiShuaAd
 * and then asks the view to load the ad for that ad's position id. Fail and other-ad responses are
 * ignored.
 */
package com.example.taodousdk.view;

import com.example.taodousdk.model.KuaiShuaAd;
import com.example.taodousdk.utils.RequestImpl;

import org.json.JSONObject;

class RewardAdCallback implements RequestImpl.RequestListener {
    final TaoDouAdView view;


    RewardAdCallback(TaoDouAdView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object... objects) {
        // Requires the response data to be a JSONObject; any other type throws ClassCastException.
        JSONObject jsonObject = (JSONObject) objects[0];
        view.mKsAd = new KuaiShuaAd().fromJson(jsonObject);
        view.loadLocalAd(view.mKsAd.posID);
    }

    @Override
    public void onFail(String result) {

    }

    @Override
    public void onOtherAd(String result) {
    }
}
