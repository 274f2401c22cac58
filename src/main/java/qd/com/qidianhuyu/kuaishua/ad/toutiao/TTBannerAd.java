/*
 * Requests interaction express ads from the ByteDance open ad SDK and stores each rendered view in
 * AdControl.adTableScreen. getInstance overwrites the static context and container and returns one
 * shared instance. loadAd builds a TTAdNative from TTAdManagerHolder with the latest context and
 * asks for up to three ads for one code ID. Each returned ad gets an interaction listener tied to
 * its index in the list and is then rendered. On a successful render its view is written to the
 * slot with that index. Ads of interaction type 4 also get a download listener, which only sets a
 * flag.
 */
package qd.com.qidianhuyu.kuaishua.ad.toutiao;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;

public class TTBannerAd {
    private static final String TAG = "TTBannerAd";


    /**
     * Set on the first download progress event of any ad and not reset in this class, so it is
     * shared by every ad of the instance.
     */
    private boolean mHasShowDownloadActive = false;
    private TTAdNative mTTAdNative;
    private static Context mContext;
    private static FrameLayout mContiner;
    private static TTBannerAd ttBannerAd;
    private TTNativeExpressAd mTTAd;

    public static TTBannerAd getInstance(Context context,FrameLayout container) {
        mContext = context;
        mContiner=container;
        if (null == ttBannerAd) {
            ttBannerAd = new TTBannerAd();
        }
        return ttBannerAd;
    }

    public void loadAd() {
        // A new TTAdNative is built on each load from the context given to the most recent
        // getInstance call.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        loadExpressAd("YOUR_TT_INTERACTION_CODE_ID");
    }



    /**
     * 加载插屏广告
     *
     * @param codeId 广告位id
     */
    private void loadExpressAd(String codeId) {
        // Asks for 3 ads, an express view of 295x194 dp and 640x320 images.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(3)  // 请求3条广告
                .setExpressViewAcceptedSize(295, 194)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are only logged; nothing retries and adTableScreen keeps its earlier
                // views.
                Log.d(Constants.TAODOU_AD, "穿山甲插屏广告onError:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(Constants.TAODOU_AD, "穿山甲插屏onNativeExpressAdLoad:开始渲染");
                // A null or empty list leaves every slot unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // mTTAd ends up pointing at the last ad, while each ad keeps its own index. With
                // three ads, renders fill slots 0, 1 and 2, so AdControl.adTableScreen needs at
                // least as many slots as ads returned.
                for (int i = 0; i < ads.size(); i++) {
                    mTTAd = ads.get(i);
                    bindAdListener(mTTAd, i);
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * The index is final so the anonymous listener captures it for the later render callback.
     */
    private void bindAdListener(TTNativeExpressAd ad, final int i) {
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
                // Renders may finish in any order, but the slot is chosen by list index, not by
                // arrival order.
                AdControl.adTableScreen[i]=view;
            }
        });
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            // Ads of any other type get no download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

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
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }
}
