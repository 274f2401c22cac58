package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Pangle's TTNativeExpressAd (com.bytedance.sdk.openadsdk), not served by any
 * registry: a template ad whose creative is a placeholder box of the slot's express size.
 * render() answers onRenderSuccess (in dp) or, when the slot gave no express width, onRenderFail;
 * onAdShow comes when the view is first on screen, onAdClicked on a tap.
 */
public final class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    private final AdSlot slot;
    private final View view;
    private ExpressAdInteractionListener interactionListener;

    TTNativeExpressAd(Context context, AdSlot slot, String text) {
        this.slot = slot;
        int width = slot.expressWidthDp > 0 ? StandIn.dp(context, slot.expressWidthDp) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = slot.expressHeightDp > 0 ? StandIn.dp(context, slot.expressHeightDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
        view = StandIn.box(context, text, width, height);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(view, getInteractionType());
                }
            }
        });
        StandIn.onFirstAttach(view, new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    interactionListener.onAdShow(view, getInteractionType());
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * Ignored, so no video event ever arrives from this stub; Pangle's SDK reports playback of
     * video express ads here.
     */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Has no effect here, as nothing plays.
     */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    /**
     * Fixed at the browser type; in Pangle's SDK it depends on the ad served, such as a download
     * or a landing-page ad.
     */
    public int getInteractionType() {
        return StandIn.INTERACTION_TYPE_BROWSER;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener == null) {
                    return;
                }
                if (slot.expressWidthDp <= 0) {
                    interactionListener.onRenderFail(view, "express view size is not set", StandIn.ERROR_RENDER);
                } else {
                    interactionListener.onRenderSuccess(view, slot.expressWidthDp, slot.expressHeightDp);
                }
            }
        });
    }

    public void destroy() {
        interactionListener = null;
    }
}
