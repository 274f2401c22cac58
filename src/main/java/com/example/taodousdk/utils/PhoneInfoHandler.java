/*
 * Handles message code 1 on the Looper of the thread that created it, since the no-argument
 * Handler constructor binds to that thread. It takes the phone-info JSONObject from the message
 * and adds the app id, device UUID, system code 0 and the current time. It then posts the object
 * to the SendPhoneInfo endpoint with an InitResponseHandler, which continues with init.
 */
package com.example.taodousdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.taodousdk.Config;
import com.example.taodousdk.http.ThreadService;

import org.json.JSONObject;

class PhoneInfoHandler extends Handler {
    final RequestImpl impl;
    final Context context;

    PhoneInfoHandler(RequestImpl impl, Context context) {
        super();
        this.impl = impl;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message code is ignored.
        if (msg.what == 1) {
            // The cast sits outside the try, so a non-JSONObject payload throws ClassCastException
            // to the Looper.
            JSONObject jsonObject = (JSONObject) msg.obj;
            try {
                jsonObject.put("appID", impl.appid);
                jsonObject.put("deviceID", DeviceInfoUtils.deviceUUID(context));
                jsonObject.put("system", 0);
                jsonObject.put("currentTime", System.currentTimeMillis());
                ThreadService.execut(Config.SendPhoneInfo, jsonObject, new InitResponseHandler(this));
            } catch (Exception e) {
                LogUtils.ex(e);
            }

        }
    }
}
