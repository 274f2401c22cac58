package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.support.annotation.MainThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Pangle's TTAdNative (com.bytedance.sdk.openadsdk), not served by any registry:
 * answers each load on the main thread, as the SDK does, without a network. A slot without a code
 * id gets onError; otherwise the listener gets the slot's number of placeholder ads
 * (AdSlot.setAdCount, 1 by default). A splash whose timeout is shorter than the fill time gets
 * onTimeout.
 */
public final class TTAdNative {

    /** Time the stand-in takes to "fill" a request. */
    static final long FILL_MILLIS = 200;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        @MainThread
        void onError(int code, String message);

        @MainThread
        void onTimeout();

        @MainThread
        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, "横幅");
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, "插屏");
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, "Draw信息流");
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener, final String kind) {
        StandIn.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                String invalid = StandIn.invalid(slot);
                if (invalid != null) {
                    listener.onError(StandIn.ERROR_CODE_ID, invalid);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                // Always yields exactly max(1, adCount) ads, so a count of 0 or less still gives
                // one; Pangle's SDK may fill fewer ads than the slot asks for.
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new TTNativeExpressAd(context, slot, kind + "广告 " + slot.codeId + " #" + (i + 1)));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        }, FILL_MILLIS);
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        StandIn.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                String invalid = StandIn.invalid(slot);
                if (invalid != null) {
                    listener.onError(StandIn.ERROR_CODE_ID, invalid);
                    return;
                }
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot));
                // Cached follows load at once because nothing is downloaded; in Pangle's SDK this
                // callback waits until the video file has been fetched.
                listener.onFullScreenVideoCached();
            }
        }, FILL_MILLIS);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        StandIn.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                String invalid = StandIn.invalid(slot);
                if (invalid != null) {
                    listener.onError(StandIn.ERROR_CODE_ID, invalid);
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                // As with full-screen video, cached is reported immediately rather than after a
                // video download as in Pangle's SDK.
                listener.onRewardVideoCached();
            }
        }, FILL_MILLIS);
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeoutMillis) {
        if (timeoutMillis < FILL_MILLIS) {
            StandIn.MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onTimeout();
                }
            }, Math.max(0, timeoutMillis));
            return;
        }
        StandIn.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                String invalid = StandIn.invalid(slot);
                if (invalid != null) {
                    listener.onError(StandIn.ERROR_CODE_ID, invalid);
                    return;
                }
                listener.onSplashAdLoad(new TTSplashAd(context, slot));
            }
        }, FILL_MILLIS);
    }
}
