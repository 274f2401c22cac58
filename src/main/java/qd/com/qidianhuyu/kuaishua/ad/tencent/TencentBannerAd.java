/*
 * Shows one banner ad from the Tencent ad SDK inside a container that the caller supplies.
 * getInstance stores the latest context in a static field and returns one shared instance.
 * loadTencentBannerAd casts that context to Activity, so getInstance must first be called with an
 * Activity. Each load discards any earlier banner, creates a new view with this object as its
 * listener, adds it to the container and publishes it through AdControl.tencentBannerView. The SDK
 * callbacks only log.
 */
package qd.com.qidianhuyu.kuaishua.ad.tencent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;

public class TencentBannerAd implements UnifiedBannerADListener {
    private static TencentBannerAd tencentBannerAd;
    /**
     * Overwritten on every getInstance call, so a banner is built with whichever context was
     * passed last.
     */
    private static Context mContext;
    private UnifiedBannerView unifiedBannerView;

    public TencentBannerAd() {
    }

    public static TencentBannerAd getInstance(Context context) {
        mContext = context;
        if (tencentBannerAd == null) {
            tencentBannerAd = new TencentBannerAd();
        }
        return tencentBannerAd;
    }

    public UnifiedBannerView loadTencentBannerAd(final ViewGroup bannerContainer, final ViewGroup.LayoutParams lp) {
        if (unifiedBannerView != null) {
            // Clears the container passed now and then destroys the old view, so the container
            // holds only the new banner.
            bannerContainer.removeAllViews();
            unifiedBannerView.destroy();
        }
        // Throws ClassCastException if the stored context is not an Activity.
        unifiedBannerView = new UnifiedBannerView((Activity) mContext, "YOUR_TENCENT_APP_ID", "YOUR_TENCENT_BANNER_POS_ID", this);
        bannerContainer.addView(unifiedBannerView, lp);
        // Published statically so other code can reach the banner that is current now.
        AdControl.tencentBannerView = unifiedBannerView;
        return unifiedBannerView;
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(Constants.TAODOU_AD, "腾讯BannerOnNoAD:" + adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        Log.i(Constants.TAODOU_AD, "腾讯BannerOnADReceive:广告加载成功回调，表示广告相关的资源已经加载完毕，Ready To Show");
    }

    @Override
    public void onADExposure() {
        Log.i(Constants.TAODOU_AD, "腾讯BannerOnADExposure:当广告曝光时发起的回调");
    }

    @Override
    public void onADClosed() {
        Log.i(Constants.TAODOU_AD, "腾讯BannerOnADClosed:当广告关闭时调用");
    }

    @Override
    public void onADClicked() {
        Log.i(Constants.TAODOU_AD, "腾讯BannerOnADClicked:广告被点击");
    }

    @Override
    public void onADLeftApplication() {
        Log.i(Constants.TAODOU_AD, "腾讯BannerOnADLeftApplication:由于广告点击离开 APP 时调用");
    }

    @Override
    public void onADOpenOverlay() {
        Log.i(Constants.TAODOU_AD, "腾讯BannerOnADOpenOverlay:当广告打开浮层时调用，如打开内置浏览器、内容展示浮层，一般发生在点击之后");
    }

    @Override
    public void onADCloseOverlay() {
        Log.i(Constants.TAODOU_AD, "腾讯BannerOnADCloseOverlay:浮层关闭时调用");
    }
}
