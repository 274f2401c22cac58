// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: a plain
// stand-in holding the WeChat app id the app registers, read by UMShareAPI.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
    }
}
