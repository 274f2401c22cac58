/*
 * Stand-in for the Tencent GDT (优量汇) ads SDK, not served by any registry: only the members the
 * app and com.example.taodousdk use, written from their callers. It loads nothing from a network.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
