package com.example.taodousdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.taodousdk.cache.ImageCacheManager;
import com.example.taodousdk.utils.BrowserCrashHandler;
import com.example.taodousdk.utils.RequestImpl;

import java.util.List;

import org.json.JSONObject;

public class TDSDK {
    private static TDSDK tdsdk;

    public Application application;

    public String appid = "";

    public String appKey = "";

    public String pkgname;

    /**
     * Posts work to the main (UI) thread whichever thread calls in.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    private BaseRequest baseRequest;

    /**
     * The lock makes only one instance, and baseRequest is set before the instance is returned.
     */
    public static TDSDK getInstance() {
        synchronized (TDSDK.class) {
            if (tdsdk == null) {
                tdsdk = new TDSDK();
                tdsdk.baseRequest = RequestImpl.getInstance();
            }
        }
        return tdsdk;
    }

    //获取当前进程名
    private String runningAppProcessName(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses();
        if (processes == null)
            return null;
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.pid != android.os.Process.myPid())
                continue;
            String processName = processInfo.processName;
            if (processName != null)
                return processName;
        }
        return null;
    }

    public void adStat(String adPlcID, int adType, int adID, int action, JSONObject osMsg, int platId) {
        baseRequest.adStat(adPlcID, adType, adID, action, osMsg, platId);
    }

    public void getFullVideoAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener) {
        baseRequest.getFullVideoAd(context, plcId, orientation, requestListener);
    }

    public void getRewardVideoAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener) {
        baseRequest.getRewardVideoAd(context, plcId, orientation, requestListener);
    }

    public void getSplashAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener) {
        baseRequest.getSplashAd(context, plcId, orientation, requestListener);
    }

    /**
     * All checks run before any field is assigned, so a throwing call leaves the earlier state
     * unchanged.
     */
    public void initSdk(Application context, String appid, String appKey) {
        if (context == null) {
            throw new RuntimeException("the context is null !!");
        }
        if (TextUtils.isEmpty(appid)) {
            throw new RuntimeException("appid must not be empty !!");
        }
        if (TextUtils.isEmpty(appKey)) {
            throw new RuntimeException("appKey must not be empty !!");
        }

        this.application = context;
        this.appid = appid;
        this.appKey = appKey;
        this.pkgname = this.application.getPackageName();
        //只在主进程中初始化请求模块
        if (context.getPackageName().equals(runningAppProcessName(context)))
            baseRequest.initSdk(context);
        // Unlike the request module, this and the image cache start in every process.
        BrowserCrashHandler.getInstance().init(application);
        //初始化图片缓存管理器
        ImageCacheManager.init(application);
    }

    public void reqDrawNaturalAd(Context context, String plcId, RequestImpl.RequestListener requestListener) {
        baseRequest.reqDrawNativeAd(context, plcId, requestListener);
    }

    public void reqFullScreenAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener) {
        baseRequest.reqFullScreenAd(context, plcId, orientation, requestListener);
    }

    public void reqNaturalAd(Context context, String plcId, RequestImpl.RequestListener requestListener) {
        baseRequest.reqNativeAd(context, plcId, requestListener);
    }

    public void reqRewardAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener) {
        baseRequest.reqRewardAd(context, plcId, orientation, requestListener);
    }

    public void reqSplashAd(Context context, String plcId, int orientation, RequestImpl.RequestListener requestListener) {
        baseRequest.reqSplashAd(context, plcId, orientation, requestListener);
    }
}
