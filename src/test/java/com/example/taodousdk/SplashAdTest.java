/*
 * Robolectric tests of TDSplashAdView against the stub server. They cover the SDK's own video
 * splash, skipping it, a splash shown through the GDT SDK, an image-only splash, and placements
 * that yield no ad. Each test builds the view with load and then checks the exact order of
 * recorded callbacks as the main looper advances.
 */
package com.example.taodousdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.example.taodousdk.callback.SplashAdCallBack;
import com.example.taodousdk.manager.splash.TDSplashAdView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest extends AdTestBase {

    /**
     * The view is given the container and added to it before loadAd, so it is on screen when the
     * ad arrives.
     */
    private TDSplashAdView load(String plcId) {
        TDSplashAdView splash = new TDSplashAdView(activity, plcId, container);
        splash.setSplashAdCallBack(record(SplashAdCallBack.class));
        container.addView(splash);
        splash.loadAd();
        return splash;
    }

    @Test
    public void ownSplashDownloadsAndPlaysItsVideoThenCloses() {
        int videoStarts = server.ads.stats("146", 6);
        TDSplashAdView splash = load("46");
        until("video playing", () -> events.contains("onAdShow"));
        assertEquals(Arrays.asList("onAdCached", "onAdShow"), events);
        TextView skip = find(splash, "txt_skip");
        until("countdown", () -> skip.getVisibility() == View.VISIBLE);
        // The skip label must be "跳过|" followed by one digit from 0 to 4.
        assertTrue(skip.getText().toString().matches("跳过\\|[0-4]"));
        // Eleven seconds of looper time run out the video and countdown, ending in onAdComplete
        // and then onAdClose.
        play(11000);
        assertEquals(Arrays.asList("onAdCached", "onAdShow", "onAdComplete", "onAdClose"), events);
        until("stat 6", () -> server.ads.stats("146", 6) == videoStarts + 1);
    }

    @Test
    public void skipClosesTheSplash() {
        TDSplashAdView splash = load("46");
        until("video playing", () -> events.contains("onAdShow"));
        find(splash, "txt_skip").performClick();
        // Skipping takes effect within the click itself, so the callbacks are checked with no
        // wait.
        assertEquals(Arrays.asList("onAdCached", "onAdShow", "onAdSkipped", "onAdClose"), events);
    }

    @Test
    public void gdtSplashShowsThroughTheGdtSdk() {
        int shows = server.ads.stats("56", 0);
        load("56");
        until("gdt splash shown", () -> events.contains("onAdShow"));
        play(6000);
        assertEquals(Arrays.asList("onAdCached", "onAdShow", "onAdComplete", "onAdClose"), events);
        until("stat 0", () -> server.ads.stats("56", 0) == shows + 1);
    }

    @Test
    public void imageOnlySplashIsShownAndCountsDownToItsSkip() {
        TDSplashAdView splash = load("48");
        until("image shown", () -> events.contains("onAdShow"));
        TextView skip = find(splash, "txt_skip");
        until("countdown", () -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        // An image-only splash reports no onAdCached.
        assertEquals(Arrays.asList("onAdShow", "onAdSkipped", "onAdClose"), events);
    }

    @Test
    public void placementWithoutAdFails() {
        load("49");
        until("failure", () -> events.contains("onAdFail"));
        assertEquals("没有广告", lastArg.get("onAdFail"));
        // Cleared so the next wait sees only the second placement's failure.
        events.clear();
        load("47"); // 穿山甲投放，SDK 没有它的加载器
        until("failure", () -> events.contains("onAdFail"));
    }
}
