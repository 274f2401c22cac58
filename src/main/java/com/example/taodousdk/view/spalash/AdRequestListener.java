/*
 * Receives the splash-ad request result. On success it stores the returned JSON array, builds the
 * layout and parses the first element into the ad model. An other-ad result and a failure both
 * show a toast and forward the message to the host callback.
 */
package com.example.taodousdk.view.spalash;

import android.widget.Toast;

import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.RequestImpl;

import org.json.JSONArray;

class AdRequestListener implements RequestImpl.RequestListener {
    final TDSpalashView view;

    AdRequestListener(TDSpalashView splashView) {
        this.view = splashView;
    }

    public void onSuccess(Object... objects) {
        view.jsonArray = (JSONArray) objects[0];

        // jsonArray must be set before initView, because loadData reads its first element. mAd is
        // assigned only after initView returns.
        view.initView();
        view.mAd = new TaoDouAd().fromJson(view.jsonArray.optJSONObject(0));
    }

    public void onOtherAd(String msg) {
        onFail(msg);
    }

    public void onFail(String msg) {
        Toast.makeText(view.context, "没有广告", Toast.LENGTH_LONG).show();
        if (view.splashAdCallBack != null) {
            view.splashAdCallBack.onAdFail(msg);
        }
    }

}
