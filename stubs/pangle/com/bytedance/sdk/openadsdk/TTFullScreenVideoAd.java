package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for Pangle's TTFullScreenVideoAd (com.bytedance.sdk.openadsdk), not served by any
 * registry: showFullScreenVideoAd covers the activity with a placeholder "video". It reports
 * onAdShow; the skip button reports onSkippedVideo and onAdClose; otherwise playback ends with
 * onVideoComplete and the close button then reports onAdClose. Shown once at most.
 */
public final class TTFullScreenVideoAd {

    /**
     * onAdVideoBarClick is never called by this stub, which has no video bar to tap; Pangle's SDK
     * calls it when the ad is clicked.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is ignored, since this stub's ads download nothing, while Pangle's SDK reports
     * app-download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        final StandIn.VideoOverlay overlay = new StandIn.VideoOverlay(activity, "全屏视频 " + slot.codeId, true);
        final Runnable complete = new Runnable() {
            @Override
            public void run() {
                overlay.skip.setVisibility(View.GONE);
                overlay.close.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }
        };
        overlay.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandIn.MAIN.removeCallbacks(complete);
                overlay.remove();
                if (listener != null) {
                    listener.onSkippedVideo();
                    listener.onAdClose();
                }
            }
        });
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
        StandIn.MAIN.postDelayed(complete, StandIn.PLAY_MILLIS);
    }
}
