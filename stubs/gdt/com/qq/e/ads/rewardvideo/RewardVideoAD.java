/*
 * Stand-in for the Tencent GDT (优量汇) ads SDK, not served by any registry: only the members the
 * app and com.example.taodousdk use, written from their callers. It loads nothing from a network.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAd;

/**
 * Reward video: loadAD gives onADLoad then onVideoCached (or onError). showAD gives onADShow,
 * onADExpose, and when the 15 s video has played onReward, onVideoComplete, then onADClose.
 * Showing an ad twice or after it expired gives onError.
 */
public class RewardVideoAD {
    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAd.post(new Runnable() {
            @Override
            public void run() {
                AdError error = StandInAd.check(appId, posId);
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                shown = false;
                expireTimestamp = StandInAd.expireTimestamp();
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        if (expireTimestamp == 0 || shown || android.os.SystemClock.elapsedRealtime() >= expireTimestamp) {
            final AdError error = new AdError(4015, expireTimestamp == 0 ? "广告尚未加载" : shown ? "广告已经展示过" : "广告已过期");
            StandInAd.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(error);
                }
            });
            return;
        }
        shown = true;
        StandInAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
            }
        });
        StandInAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onReward();
                listener.onVideoComplete();
                listener.onADClose();
            }
        }, StandInAd.VIDEO_MS);
    }
}
