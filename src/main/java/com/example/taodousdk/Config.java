package com.example.taodousdk;

import com.example.taodousdk.bean.AdBean;
import com.example.taodousdk.utils.FileLoad;

import java.util.HashMap;

public class Config {
    /**
     * Must stay declared above the static block, which reads it to build every endpoint.
     */
    private static String BaseUrl = server("https://sdkapi.adservice.example/1_0_0");

    public static String DownLoad = "downLoad";

    public static String PackageName = "";

    public static String ReqInit = "";

    //广告位由哪个平台投放（jw / gdt / tt）
    public static String ReqAdPlatform = "";

    public static String SendPhoneInfo = "";

    public static String ReqSplashAd = "";

    public static String ReqFullScreenAd = "";

    public static String ReqRewardAd = "";

    public static String ReqNaturalAd = "";

    public static String ReqDrawNativeAd = "";

    public static String StatAd = "";

    public static String UploadErrorData = "";

    public static String UploadLoadFileTime = "";

    public static String UploadLocationMsg = "";

    public static String UploadSensorMsg = "";

    //存储状态变化的值
    public static float sensorX;

    public static float sensorY;

    public static float sensorZ;

    //标签传感器是否有改动
    public static int sensor;

    public static int uploadInterval;

    public static int location;

    public static double latitude;
    public static double longitude;

    public static String deviceId = "";

    public static String SDKVERSION = "1.0.4";

    public static String SHA1 = "";

    /**
     * Keyed by source; a source counts as downloading only while its entry is present.
     */
    public static HashMap<String, FileLoad> fileLoad = new HashMap();

    public static HashMap<Integer, AdBean> adDataHashMap = new HashMap<>();

    public static boolean isDowloading(String source) {
        return fileLoad.containsKey(source);
    }

    /**
     * A new FileLoad returned here is not stored, so isDowloading stays false until someone puts
     * it in the map.
     */
    public static FileLoad getFileLoad(String source) {
        if (fileLoad.containsKey(source))
            return fileLoad.get(source);
        return new FileLoad(source);
    }

    /**
     * Removing an absent source does nothing.
     */
    public static void removeFileLoad(String source) {
        if (fileLoad.containsKey(source))
            fileLoad.remove(source);
    }

    static {
        ReqInit = BaseUrl + "/ReqInit";
        ReqAdPlatform = BaseUrl + "/ReqAdPlatform";
        SendPhoneInfo = BaseUrl + "/SendPhoneInfo";

        ReqSplashAd = BaseUrl + "/ReqSplashAd";

        ReqFullScreenAd = BaseUrl + "/ReqFullScreenAd";

        ReqRewardAd = BaseUrl + "/ReqRewardAd";

        ReqNaturalAd = BaseUrl + "/ReqNaturalAd";

        ReqDrawNativeAd = BaseUrl + "/ReqDrawNativeAd";

        StatAd = BaseUrl + "/StatAd";

        UploadErrorData = BaseUrl + "/UploadErrorData";

        UploadLoadFileTime = BaseUrl + "/UploadLoadFileTime";

        UploadLocationMsg = BaseUrl + "/UploadLocationMsg";

        UploadSensorMsg = BaseUrl + "/UploadSensorMsg";
    }

    /**
     * 服务器地址设置（唯一读取处）：系统属性 kuaishua.server（如 http://127.0.0.1:8123/）替换 url 的
     * 协议和主机，路径保留；未设置时 url 原样返回。应用的接口地址也经由这里。
     */
    public static String server(String url) {
        String host = System.getProperty("kuaishua.server");
        if (host == null || host.isEmpty()) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return host.replaceAll("/+$", "") + (pathStart < 0 ? "/" : url.substring(pathStart));
    }
}
