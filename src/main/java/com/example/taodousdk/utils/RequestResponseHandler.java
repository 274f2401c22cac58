/*
 * Turns a JSON HTTP response into RequestListener callbacks by comparing its status with
 * RequestImpl's success, fail and otherAd codes. Success passes the data value; the other two pass
 * the info string. An empty response or a parse error becomes onFail with a fixed message, and a
 * status matching none of the codes produces no callback.
 */
package com.example.taodousdk.utils;

import android.text.TextUtils;

import com.example.taodousdk.http.HttpRequest;

import org.json.JSONObject;

class RequestResponseHandler implements HttpRequest.HttpReponse {
    final RequestImpl impl;
    final RequestImpl.RequestListener listener;

    RequestResponseHandler(RequestImpl impl, RequestImpl.RequestListener listener) {
        this.impl = impl;
        this.listener = listener;
    }

    @Override
    public void reponse(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (status == impl.success) {
                    // Data is passed as a plain Object; callers cast it, for example to a
                    // JSONArray or a JSONObject.
                    Object data = jsonObject.get("data");
                    listener.onSuccess(data);
                } else if (status == impl.fail) {
                    String info = jsonObject.getString("info");
                    listener.onFail(info);
                } else if (status == impl.otherAd) {
                    String info = jsonObject.getString("info");
                    listener.onOtherAd(info);
                }
            } catch (Exception e) {
                // Also reached when onSuccess itself throws, so onFail can follow a success
                // callback that has already started.
                listener.onFail("请求失败");
                LogUtils.ex(e);
            }
        } else {
            listener.onFail("请求数据失败");
        }
    }
}
