package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Pangle's TTSplashAd (com.bytedance.sdk.openadsdk), not served by any registry: a
 * full-size placeholder splash with a skip button. Once on screen it reports onAdShow and counts
 * down; the end of the countdown reports onAdTimeOver, the skip button onAdSkip, a tap
 * onAdClicked.
 */
public final class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final FrameLayout view;
    private AdInteractionListener listener;
    private boolean finished;

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (!finished && listener != null) {
                finished = true;
                listener.onAdTimeOver();
            }
        }
    };

    TTSplashAd(Context context, AdSlot slot) {
        view = StandIn.box(context, "穿山甲开屏广告 " + slot.codeId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView skip = StandIn.label(context, "跳过", Color.WHITE);
        skip.setBackgroundColor(0x99000000);
        view.addView(skip, new FrameLayout.LayoutParams(StandIn.dp(context, 64), StandIn.dp(context, 32), Gravity.TOP | Gravity.END));
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finished && listener != null) {
                    finished = true;
                    StandIn.MAIN.removeCallbacks(timeOver);
                    listener.onAdSkip();
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(view, getInteractionType());
                }
            }
        });
        StandIn.onFirstAttach(view, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
                StandIn.MAIN.postDelayed(timeOver, StandIn.PLAY_MILLIS);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Fixed at the browser type, whereas Pangle's SDK returns the served ad's own type.
     */
    public int getInteractionType() {
        return StandIn.INTERACTION_TYPE_BROWSER;
    }

    /**
     * Ignored, because nothing downloads in this stub, while Pangle's SDK reports the splash's
     * app-download progress through this listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
