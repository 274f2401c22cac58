/*
 * Builds and sends the SDK's requests to the ad server. Each body starts from base, which adds app
 * id, device id and SDK version. initSdk gathers phone details on a worker and sends them as
 * message 1 to PhoneInfoHandler. reqInit builds the init-config request, whose reply goes to
 * ConfigResponseHandler. All ad requests go through request, which adds placement, ad type and
 * orientation and posts to the endpoint the caller picked. A RequestResponseHandler wraps each
 * caller's listener. adStat posts statistics without waiting for a reply.
 */
package com.example.taodousdk.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.example.taodousdk.BaseRequest;
import com.example.taodousdk.Config;
import com.example.taodousdk.Constants;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.http.ThreadService;

import org.json.JSONObject;

/**
 * 广告服务器请求：每个请求 POST 一个 JSON，应答 {"status", "info", "data"} 由
 * RequestResponseHandler 按下面的状态值分发给 RequestListener。
 */
public class RequestImpl implements BaseRequest {
    private static RequestImpl instance;

    //应答状态：成功
    public int success = 200;
    //应答状态：没有广告 / 请求失败，info 为原因
    public int fail = 400;
    //应答状态：由其他广告平台投放
    public int otherAd = 300;

    /**
     * Copied from TDSDK in initSdk and empty until then; base reads TDSDK directly, not this
     * field.
     */
    String appid = "";

    public static synchronized RequestImpl getInstance() {
        if (instance == null) {
            instance = new RequestImpl();
        }
        return instance;
    }

    public interface RequestListener {
        void onSuccess(Object... objects);

        void onFail(String msg);

        void onOtherAd(String msg);
    }

    /**
     * 在后台线程收集手机信息，再回到调用线程由 PhoneInfoHandler 上报，之后请求初始化配置
     */
    @Override
    public void initSdk(final Context context) {
        appid = TDSDK.getInstance().appid;
        // Built on the calling thread before the worker starts; the worker only sends it a
        // message.
        final PhoneInfoHandler handler = new PhoneInfoHandler(this, context);
        ThreadService.execut(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    DisplayMetrics dm = context.getResources().getDisplayMetrics();
                    json.put("brand", Build.BRAND);
                    json.put("model", Build.MODEL);
                    json.put("osVersion", Build.VERSION.RELEASE);
                    json.put("screenWidth", dm.widthPixels);
                    json.put("screenHeight", dm.heightPixels);
                    json.put("packageName", context.getPackageName());
                    json.put("sdkVersion", Config.SDKVERSION);
                } catch (Exception e) {
                    LogUtils.ex(e);
                }
                handler.obtainMessage(1, json).sendToTarget();
            }
        });
    }

    void reqInit(Context context) {
        JSONObject json = base(context);
        try {
            json.put("appKey", TDSDK.getInstance().appKey);
            json.put("packageName", context.getPackageName());
        } catch (Exception e) {
            LogUtils.ex(e);
        }
        // The context goes to ConfigResponseHandler along with this instance, so the reply can be
        // acted on.
        ThreadService.execut(Config.ReqInit, json, new ConfigResponseHandler(this, context));
    }

    @Override
    public void adStat(String adPlcID, int adType, int adID, int action, JSONObject osMsg, int platId) {
        // Uses the SDK's stored application as context, so statistics can be sent from code that
        // holds no Context.
        JSONObject json = base(TDSDK.getInstance().application);
        try {
            json.put("adPlcID", adPlcID);
            json.put("adType", adType);
            json.put("adID", adID);
            json.put("action", action);
            json.put("platID", platId);
            // putOpt skips the key when osMsg is null, so the field is simply absent.
            json.putOpt("osMsg", osMsg);
        } catch (Exception e) {
            LogUtils.ex(e);
        }
        // No response handler, so statistics are fire-and-forget.
        ThreadService.execut(Config.StatAd, json, null);
    }

    @Override
    public void getSplashAd(Context context, String plcId, int orientation, RequestListener requestListener) {
        // The get* methods share the ReqAdPlatform endpoint and differ only in ad type; the req*
        // methods send the same body to type-specific endpoints, using the same 2 and 3 for
        // full-screen and reward.
        request(context, Config.ReqAdPlatform, plcId, Constants.OPENSCREENTYPE, orientation, requestListener);
    }

    @Override
    public void getFullVideoAd(Context context, String plcId, int orientation, RequestListener requestListener) {
        request(context, Config.ReqAdPlatform, plcId, 2, orientation, requestListener);
    }

    @Override
    public void getRewardVideoAd(Context context, String plcId, int orientation, RequestListener requestListener) {
        request(context, Config.ReqAdPlatform, plcId, 3, orientation, requestListener);
    }

    @Override
    public void reqSplashAd(Context context, String plcId, int orientation, RequestListener requestListener) {
        request(context, Config.ReqSplashAd, plcId, Constants.OPENSCREENTYPE, orientation, requestListener);
    }

    @Override
    public void reqFullScreenAd(Context context, String plcId, int orientation, RequestListener requestListener) {
        request(context, Config.ReqFullScreenAd, plcId, 2, orientation, requestListener);
    }

    @Override
    public void reqRewardAd(Context context, String plcId, int orientation, RequestListener requestListener) {
        request(context, Config.ReqRewardAd, plcId, 3, orientation, requestListener);
    }

    @Override
    public void reqDrawNativeAd(Context context, String plcId, RequestListener requestListener) {
        // Native requests fix orientation at 1, which is portrait.
        request(context, Config.ReqDrawNativeAd, plcId, Constants.DRAWNATURALTYPE, 1, requestListener);
    }

    @Override
    public void reqNativeAd(Context context, String plcId, RequestListener requestListener) {
        request(context, Config.ReqNaturalAd, plcId, Constants.FEEDNATURALTYPE, 1, requestListener);
    }

    /**
     * orientation：1 竖屏，0 横屏
     */
    private void request(Context context, String url, String plcId, int adType, int orientation, RequestListener listener) {
        JSONObject json = base(context);
        try {
            json.put("adPlcID", plcId);
            json.put("adType", adType);
            json.put("orientation", orientation);
        } catch (Exception e) {
            LogUtils.ex(e);
        }
        // Each call gets its own RequestResponseHandler built from this instance and the listener.
        ThreadService.execut(url, json, new RequestResponseHandler(this, listener));
    }

    private JSONObject base(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("appID", TDSDK.getInstance().appid);
            // A null context gives an empty deviceID instead of failing.
            json.put("deviceID", context == null ? "" : DeviceInfoUtils.deviceUUID(context));
            json.put("sdkVersion", Config.SDKVERSION);
        } catch (Exception e) {
            LogUtils.ex(e);
        }
        return json;
    }
}
