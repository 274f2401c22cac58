/*
 * Stand-in for the Tencent GDT (优量汇) ads SDK, not served by any registry: only the members the
 * app and com.example.taodousdk use, written from their callers. It loads nothing from a network.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAd;

/**
 * Full-screen video: loadFullScreenAD gives onADReceive then onVideoCached (or onNoAD, also when
 * the 15 s video is shorter than setMinVideoDuration). Each showFullScreenAD after a load gives
 * onADOpened, onADExposure and the media events onVideoInit, onVideoLoading, onVideoReady,
 * onVideoStart; after the video onVideoComplete, then onADClosed. close() ends a showing ad early.
 */
public class UnifiedInterstitialAD {
    private final String appId;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private int minVideoDuration;
    private boolean loaded;
    private boolean showing;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void loadFullScreenAD() {
        StandInAd.post(new Runnable() {
            @Override
            public void run() {
                AdError error = StandInAd.check(appId, posId);
                if (error == null && minVideoDuration * 1000L > StandInAd.VIDEO_MS) {
                    error = new AdError(5004, "没有符合最短时长要求的广告");
                }
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                loaded = true;
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        if (!loaded) {
            return;
        }
        showing = true;
        StandInAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onADOpened();
                listener.onADExposure();
                if (mediaListener != null) {
                    mediaListener.onVideoInit();
                    mediaListener.onVideoLoading();
                    mediaListener.onVideoReady(StandInAd.VIDEO_MS);
                    mediaListener.onVideoStart();
                }
            }
        });
        StandInAd.postDelayed(complete, StandInAd.VIDEO_MS);
    }

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            close();
        }
    };

    public void close() {
        StandInAd.cancel(complete);
        if (showing) {
            showing = false;
            listener.onADClosed();
        }
    }

    public void destroy() {
        StandInAd.cancel(complete);
        showing = false;
        loaded = false;
    }
}
