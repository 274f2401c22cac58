// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth), not served by any
// registry: taps on the auth page's own controls (700001 switch, 700002 login button).
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, JSONObject jsonObject);
}
