// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: a plain
// stand-in holding the WeChat keys the app registers, read by UMShareAPI.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }
}
