/*
 * Initializes the TTAdSdk once with a fixed config and hands out its TTAdManager. init must run
 * before get, otherwise get throws.
 */
package qd.com.qidianhuyu.kuaishua.ad.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 SDK 只初始化一次（Application.onCreate），之后各广告从这里取 TTAdManager
 */
public class TTAdManagerHolder {

    /**
     * The flag is set only after TTAdSdk.init returns, so if init throws, a later init call tries
     * again.
     */
    private static boolean sInit;

    /**
     * Fails fast with a RuntimeException when called before init, instead of handing back a
     * manager from an SDK that has not been initialized.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            // Later init calls are no-ops, so a second context or config never reaches the SDK.
            TTAdSdk.init(context, buildConfig());
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .appName("快刷")
                .debug(false)
                .build();
    }
}
