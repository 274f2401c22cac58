/*
 * Loads banner-style template ads into a caller's container and shows whichever rendered view
 * arrives. loadAd records the layout params and creates an ad-native object from the shared
 * manager holder, then loadExpressAd clears the container and requests up to three ads sized to
 * the params' width. Each returned ad is bound to a listener and rendered on its own. Each
 * successful render replaces the container's contents. The single instance and the static context
 * are shared by every caller, so the most recent getInstance call decides which context the next
 * load uses.
 */
package qd.com.qidianhuyu.kuaishua.ad.toutiao;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import qd.com.library.Constants;
import qd.com.library.utils.DisplayUtils;

public class TTMineBannerAd {
    private static final String TAG = "TTBannerAd";
    /**
     * Static and overwritten on every getInstance call, so loadAd builds its ad-native object from
     * whichever context was passed last.
     */
    private static Context mContext;
    private static TTMineBannerAd ttMineBannerAd;
    private boolean mHasShowDownloadActive = false;
    private TTAdNative mTTAdNative;
    /**
     * Holds the last ad of the most recent load loop; earlier ads from the same batch stay alive
     * only through their own listeners.
     */
    private TTNativeExpressAd mTTAd;

    private ViewGroup.LayoutParams mLayoutParams;

    /**
     * The instance is created on the first call only, but the context is replaced on every call,
     * including later ones.
     */
    public static TTMineBannerAd getInstance(Context context) {
        TTMineBannerAd.mContext = context;
        if (ttMineBannerAd == null) {
            ttMineBannerAd = new TTMineBannerAd();
        }
        return ttMineBannerAd;
    }

    /**
     * The params must be stored before loadExpressAd runs, because it reads their width to size
     * the slot; a fresh ad-native object is created on each call.
     */
    public void loadAd(ViewGroup mContainer, ViewGroup.LayoutParams layoutParams) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        this.mLayoutParams = layoutParams;
        loadExpressAd("945018012", mContainer);
    }

    private void loadExpressAd(String mCodeId, final ViewGroup adContainer) {
        //容器清空
        adContainer.removeAllViews();
        // Only the width from the passed params reaches the slot below; the log shows the
        // container's own params, which can differ from the ones passed in.
        int wi = mLayoutParams.width, hi = mLayoutParams.height;
        Log.d(TAG, "wi---->" + adContainer.getLayoutParams().width + "--hi---->" + adContainer.getLayoutParams().height);
        // The pixel width passed in is converted to dp, for example 1080 px at density 3 gives
        // 360 dp. A height of 0 leaves the height to the rendered template.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(DisplayUtils.px2dip(mContext, wi), 0)
                .setImageAcceptedSize(640, 320)
                .build();
        // The listener captures the container, so results are delivered to the container of this
        // call even if another load starts later.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(Constants.TAODOU_AD, "穿山甲插屏广告onError:" + message);
                // The container was already cleared at the start of the load, so on failure it
                // simply stays empty.
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(Constants.TAODOU_AD, "穿山甲插屏onNativeExpressAdLoad:开始渲染");
                // An empty or missing batch ends here and leaves the container cleared.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Every ad in the batch is rendered, up to the three requested. Because each
                // render success clears the container before adding its view, with three ads the
                // view of whichever render finishes last is the one left on screen.
                for (int i = 0; i < ads.size(); i++) {
                    mTTAd = ads.get(i);
                    bindAdListener(mTTAd, i, adContainer);
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * 设置广告的交互监听回调
     */
    private void bindAdListener(TTNativeExpressAd ad, final int i, final ViewGroup adContainer) {
        // Only a successful render changes the UI; clicks, shows and render failures are ignored.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(Constants.TAODOU_AD, "穿山甲插屏广告:展示");
                //返回view的宽高 单位 dp
                adContainer.removeAllViews();
                // The rendered view replaces whatever an earlier render of the same batch placed
                // here.
                adContainer.addView(view);
            }
        });
        //下载监听，仅下载类广告（交互类型 4）
        if (ad.getInteractionType() != 4) {
            return;
        }
        // Only the first progress callback changes state; the other download events do nothing.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onIdle() {
            }
        });
    }
}
