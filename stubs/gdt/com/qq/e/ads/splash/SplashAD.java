/*
 * Stand-in for the Tencent GDT (优量汇) ads SDK, not served by any registry: only the members the
 * app and com.example.taodousdk use, written from their callers. It loads nothing from a network.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAd;

/**
 * Splash: fetchAndShowIn loads (onADLoaded, or onNoAD), shows a plain placeholder in the container
 * (onADPresent, onADExposure), ticks each second (onADTick) for 5 s, then onADDismissed.
 * A click on it gives onADClicked; a click on the skip view dismisses at once.
 */
public class SplashAD {
    private static final long SHOW_MS = 5000;

    private final Activity activity;
    private final View skipContainer;
    private final String appId;
    private final String posId;
    private final SplashADListener listener;
    private long left;
    private boolean dismissed;
    private TextView skip;

    /**
     * fetchDelay is ignored here, whereas in the SDK it bounds how long the fetch may take before
     * onNoAD.
     */
    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        StandInAd.post(new Runnable() {
            @Override
            public void run() {
                AdError error = StandInAd.check(appId, posId);
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                listener.onADLoaded(StandInAd.expireTimestamp());
                show(container);
            }
        });
    }

    private void show(ViewGroup container) {
        TextView ad = new TextView(activity);
        ad.setText("广点通开屏广告 " + posId);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x20, 0x5c, 0xb8));
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View skipView = skipContainer;
        if (skipView == null) {
            skip = new TextView(activity);
            skip.setTextColor(Color.WHITE);
            skip.setBackgroundColor(0x80000000);
            skip.setPadding(24, 12, 24, 12);
            container.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            skipView = skip;
        }
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listener.onADPresent();
        listener.onADExposure();
        left = SHOW_MS;
        tick.run();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                dismiss();
                return;
            }
            listener.onADTick(left);
            if (skip != null) {
                skip.setText("跳过 " + (left / 1000));
            }
            left -= 1000;
            StandInAd.postDelayed(this, 1000);
        }
    };

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        StandInAd.cancel(tick);
        left = 0;
        listener.onADDismissed();
    }
}
