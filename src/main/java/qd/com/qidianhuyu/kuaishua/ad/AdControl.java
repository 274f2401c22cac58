/*
 * Holds static ad state shared by everything in the process: four integer switches that all start
 * at 1, two-slot arrays for loaded feed ads, one rewarded express ad, three screen views and one
 * banner view.
 */
package qd.com.qidianhuyu.kuaishua.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.taodousdk.manager.TDNativeAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

//广告控制曝出
public class AdControl {
    public static int isNeedShowAdStreaming = 1; //流量广告展示
    public static int isNeedShowAdScreen = 1;
    public static int isNeedShowAdOpenScreen = 1;
    public static int isNeedShowBanner = 1; //banner广告展示

    /**
     * Fixed length 2, like tdNativeAd below; an index outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static TTNativeExpressAd ttNativeExpressAds[] = new TTNativeExpressAd[2];//头条信息流广告列表
    public static TDNativeAd tdNativeAd[] = new TDNativeAd[2];
    public static TTNativeExpressAd adStimulate;
    /**
     * Three slots; every slot is null until something stores a view in it.
     */
    public static View[] adTableScreen = new View[3];

    public static UnifiedBannerView tencentBannerView;
}
