/*
 * Parses the server's configuration response. When its status equals RequestImpl's success code,
 * it copies the location, sensor and upload-interval values into the global Config fields and then
 * starts the SDK service. An empty response is skipped, and parse errors are only logged.
 */
package com.example.taodousdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.taodousdk.Config;
import com.example.taodousdk.http.HttpRequest;
import com.example.taodousdk.service.TDService;

import org.json.JSONObject;

class ConfigResponseHandler implements HttpRequest.HttpReponse {
    final RequestImpl impl;
    final Context context;

    ConfigResponseHandler(RequestImpl impl, Context context) {
        this.impl = impl;
        this.context = context;
    }

    @Override
    public void reponse(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                final int status = jsonObject.getInt("status");
                if (status == impl.success) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Fields are assigned one by one, so a missing later key leaves the earlier
                    // Config values already changed.
                    Config.location = data.getInt("location");
                    Config.sensor = data.getInt("sensor");
                    Config.uploadInterval = data.getInt("uploadInterval");

                    // Reached only after all three values are stored; a missing key throws first,
                    // and then the service is not started.
                    TDService.initSdkSev(context);
                }
            } catch (Exception e) {
                LogUtils.ex(e);
            }

        }
    }
}
