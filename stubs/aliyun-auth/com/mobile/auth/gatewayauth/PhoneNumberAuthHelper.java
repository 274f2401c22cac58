// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth), not served by any
// registry. A plain stand-in of one-tap login: the "carrier" is the phone's own SIM number
// (TelephonyManager.getLine1Number; on the host, ShadowTelephonyManager.setLine1Number). With no
// number it reports no SIM (600007), so the app falls back to its other logins. With one it opens
// the auth page (LoginAuthActivity, showing the configured views and the masked number); its
// login button yields code 600000 and a token made from the request: URL-safe Base64 of
// "<phone>:<md5 of sdk info, package and phone>", the same each time for one SIM and app.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private String sdkInfo;
    String phone;
    AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    LoginAuthActivity page;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.context = context.getApplicationContext();
        if (listener != null) {
            sInstance.listener = listener;
        }
        return sInstance;
    }

    static PhoneNumberAuthHelper get() {
        return sInstance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public boolean checkEnvAvailable() {
        return !TextUtils.isEmpty(sdkInfo) && simNumber(context) != null;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    /** timeout: how long the carrier may take; the answer here comes at once */
    public void getLoginToken(Context context, int timeout) {
        if (TextUtils.isEmpty(sdkInfo)) {
            answer(false, "600017", "AppID、Appkey解析失败", null);
            return;
        }
        phone = simNumber(context);
        if (phone == null) {
            answer(false, "600007", "未检测到sim卡", null);
            return;
        }
        Intent intent = new Intent(context, LoginAuthActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void hideLoginLoading() {
        if (page != null) {
            page.setLoading(false);
        }
    }

    public void quitLoginPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    // ---- called by the auth page
    void onPageShown(LoginAuthActivity page) {
        this.page = page;
        answer(true, "600001", "唤起授权页成功", null);
    }

    void onLoginClick(LoginAuthActivity page, boolean checked) {
        JSONObject json = new JSONObject();
        json.put("isChecked", checked);
        click("700002", page, json);
        if (!checked) {
            return;
        }
        page.setLoading(true);
        String sign = md5(sdkInfo + ":" + context.getPackageName() + ":" + phone);
        String token = Base64.encodeToString((phone + ":" + sign).getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        answer(true, "600000", "获取token成功", token);
    }

    void onSwitchClick(LoginAuthActivity page) {
        click("700001", page, null);
    }

    void onCancel(LoginAuthActivity page) {
        if (this.page == page) {
            this.page = null;
        }
        click("700000", page, null);
        answer(false, "700000", "用户取消登录", null);
    }

    private void click(String code, Context context, JSONObject json) {
        if (uiClickListener != null) {
            uiClickListener.onClick(code, context, json);
        }
    }

    /** like the real service, answers off the caller's stack */
    private void answer(final boolean ok, String code, String msg, String token) {
        final String ret = JSON.toJSONString(new TokenRet(code, msg, token));
        final TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    l.onTokenSuccess(ret);
                } else {
                    l.onTokenFailed(ret);
                }
            }
        });
    }

    private static String simNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
                return null;
            }
            String number = tm.getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
