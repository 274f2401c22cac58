/*
 * Shows a Tencent splash ad in a given container and tells the rest of the app when the splash
 * phase ends. loadOpenAd keeps the handler and builds a SplashAD with a 3000 ms fetch delay, which
 * fetches and shows into the container. It also keeps a logo container and view for use once an ad
 * appears. onADPresent swaps in the bottom logo and clears all pending handler callbacks, so
 * timeouts the caller posted on that handler do not fire while an ad is showing. Dismissal and the
 * no-ad case both post EvOpenAdFinish(true), which is the one end-of-splash signal.
 */
package qd.com.qidianhuyu.kuaishua.ad.tencent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.event.EvOpenAdFinish;
import qd.com.qidianhuyu.kuaishua.utils.WeakHandler;

public class TencentOpenScreenAd  implements SplashADListener {
    private static TencentOpenScreenAd tencentOpenScreenAd;
    private SplashAD splashAD;
    private ViewGroup btLogoContainer;
    private View bottomLogoView;
    private WeakHandler mHandler;

    public static TencentOpenScreenAd getInstance() {
        if (tencentOpenScreenAd == null) {
            tencentOpenScreenAd = new TencentOpenScreenAd();
        }
        return tencentOpenScreenAd;
    }

    public TencentOpenScreenAd() {

    }

    public void loadOpenAd(Context context, ViewGroup viewGroup, WeakHandler mHandler, ViewGroup viewgroup_logobottom, View view_logobottom) {
        this.mHandler = mHandler;
        // The context must be an Activity or the cast throws. The 3000 is the fetch delay in
        // milliseconds handed to the SDK.
        fetchSplashAD((Activity) context, viewGroup, null, "YOUR_TENCENT_APP_ID", "YOUR_TENCENT_SPLASH_POS_ID", this, 3000, viewgroup_logobottom, view_logobottom);
    }

    private void fetchSplashAD(Activity activity, ViewGroup container, View skipContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay, ViewGroup btLogoContainer, View bottomLogoView) {
        splashAD = new SplashAD(activity, skipContainer, appId, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(container);
        // These are stored after fetchAndShowIn, so onADPresent relies on the SDK calling back
        // later than this assignment.
        this.btLogoContainer = btLogoContainer;
        this.bottomLogoView = bottomLogoView;
    }

    @Override
    public void onADPresent() {
        // Clearing first keeps addView from putting a second copy of the logo in this container.
        btLogoContainer.removeAllViews();
        btLogoContainer.addView(bottomLogoView);
        mHandler.removeCallbacksAndMessages(null);//清除handler中未执行的回调
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADDismissed() {
        // Posts the same event as the no-ad path, so listeners need not tell a shown ad from a
        // missing one.
        new EvOpenAdFinish(true).post();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(Constants.TAODOU_AD, "腾讯开屏没有广告");
        new EvOpenAdFinish(true).post();
    }

    @Override
    public void onADLoaded(long expireTimestamp) {

    }
}
