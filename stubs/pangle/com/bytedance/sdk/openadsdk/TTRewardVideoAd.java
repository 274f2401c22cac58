package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for Pangle's TTRewardVideoAd (com.bytedance.sdk.openadsdk), not served by any registry:
 * showRewardVideoAd covers the activity with a placeholder "video" naming the slot's reward. It
 * reports onAdShow, and after playback onVideoComplete and onRewardVerify(true, the slot's amount
 * and name); its close button (shown when playback ends) reports onAdClose. Shown once at most.
 */
public final class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        final StandIn.VideoOverlay overlay = new StandIn.VideoOverlay(activity,
                "激励视频 " + slot.codeId + "：" + slot.rewardName + " x" + slot.rewardAmount, false);
        overlay.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlay.remove();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
        StandIn.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                overlay.close.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
                }
            }
        }, StandIn.PLAY_MILLIS);
    }
}
