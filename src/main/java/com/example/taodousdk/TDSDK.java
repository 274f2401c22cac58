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

    private BaseRequest baseReponse;

    /**
     * The lock makes only one instance, and baseReponse is set before the instance is returned.
     */
    public static TDSDK getInstance() {
        synchronized (TDSDK.class) {
            if (tdsdk == null) {
                tdsdk = new TDSDK();
                tdsdk.baseReponse = RequestImpl.getInstance();
            }
        }
        return tdsdk;
    }

    //获取当前进程名
    private String runningAppProcessName(Context paramContext) {
        List<ActivityManager.RunningAppProcessInfo> localRunningAppProcesses = ((ActivityManager) paramContext.getSystemService("activity"))
                .getRunningAppProcesses();
        if (localRunningAppProcesses == null)
            return null;
        for (ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo : localRunningAppProcesses) {
            if (localRunningAppProcessInfo.pid != android.os.Process.myPid())
                continue;
            String str = localRunningAppProcessInfo.processName;
            if (str != null)
                return str;
        }
        return null;
    }

    public void adStat(String tdAdTag, int actTag, int adEntityType, int stsLabel, JSONObject osMsg, int clickEvent) {
        baseReponse.adStat(tdAdTag, actTag, adEntityType, stsLabel, osMsg, clickEvent);
    }

    public void getFullVideoAd(Context context, String tdAdTag, int stsLabel, RequestImpl.RequestListener requestListener) {
        baseReponse.getFullVideoAd(context, tdAdTag, stsLabel, requestListener);
    }

    public void getRewardVideoAd(Context context, String appid, int imageHeightPx, RequestImpl.RequestListener rewardAdListener) {
        baseReponse.getRewardVideoAd(context, appid, imageHeightPx, rewardAdListener);
    }

    public void getSplashAd(Context context, String appid, int orientation, RequestImpl.RequestListener requestListener) {
        baseReponse.getSplashAd(context, appid, orientation, requestListener);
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
            baseReponse.initSdk(context);
        // Unlike the request module, this and the image cache start in every process.
        BrowserCrashHandler.getInstance().init(application);
        //初始化图片缓存管理器
        ImageCacheManager.init(application);
    }

    public void reqDrawNaturalAd(Context context, String tdAdTag, RequestImpl.RequestListener requestListener) {
        baseReponse.reqDrawNativeAd(context, tdAdTag, requestListener);
    }

    public void reqFullScreenAd(Context context, String tdAdTag, int stsLabel, RequestImpl.RequestListener requestListener) {
        baseReponse.reqFullScreenAd(context, tdAdTag, stsLabel, requestListener);
    }

    public void reqNaturalAd(Context context, String tdAdTag, RequestImpl.RequestListener requestListener) {
        baseReponse.reqNativeAd(context, tdAdTag, requestListener);
    }

    public void reqRewardAd(Context context, String appid, int imageHeightPx, RequestImpl.RequestListener rewardAdListener) {
        baseReponse.reqRewardAd(context, appid, imageHeightPx, rewardAdListener);
    }

    public void reqSplashAd(Context context, String appid, int orientation, RequestImpl.RequestListener requestListener) {
        baseReponse.reqSplashAd(context, appid, orientation, requestListener);
    }
}
