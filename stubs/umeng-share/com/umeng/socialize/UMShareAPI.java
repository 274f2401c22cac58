// Stand-in for Umeng share (com.umeng.socialize), not served by any registry. A plain stand-in of
// the WeChat sign-in: WeChat (package com.tencent.mm) must be installed and the WeChat keys set
// through PlatformConfig; it then answers, as the real service does after the user agrees in
// WeChat, with a profile derived from the app id and the asking app's package.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** the action number the service hands to the listener for a profile request */
    private static final int ACTION_GET_PROFILE = 2;
    private static final String[] PROVINCES = {"广东", "浙江", "四川", "北京"};
    private static final String[] CITIES = {"深圳", "杭州", "成都", "北京"};

    private static UMShareAPI sInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        Throwable error = check(activity);
        if (error != null) {
            listener.onError(platform, ACTION_GET_PROFILE, error);
            return;
        }
        listener.onStart(platform);
        final Map<String, String> data = profile(PlatformConfig.weixinId, activity.getPackageName());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    /** null when the request can go to WeChat, else why not */
    static Throwable check(Context context) {
        if (!isWeixinInstalled(context)) {
            return new IllegalStateException("没有安装应用");
        }
        if (PlatformConfig.weixinId == null) {
            return new IllegalStateException("未设置微信 appid (PlatformConfig.setWeixin)");
        }
        return null;
    }

    static boolean isWeixinInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static Map<String, String> profile(String appId, String packageName) {
        String openid = "o" + md5(appId + "/" + packageName).substring(0, 27);
        int n = Math.abs(openid.hashCode());
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("unionid", "u" + md5(packageName).substring(0, 27));
        data.put("name", "微信用户" + openid.substring(openid.length() - 4));
        data.put("gender", n % 2 == 0 ? "男" : "女");
        data.put("province", PROVINCES[n % PROVINCES.length]);
        data.put("city", CITIES[n % CITIES.length]);
        data.put("country", "中国");
        data.put("iconurl", "");
        return data;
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
