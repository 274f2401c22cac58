/*
 * Robolectric tests of the reward and full-screen video loaders against the stub server. Each
 * loader's recording callback calls showAD when onVideoCached arrives, and that starts the video
 * activity. The test then builds the activity from the started intent, advances the looper past
 * the video's end, and builds the end-card activity that follows. The "land" qualifier selects the
 * landscape activities. One test destroys its loader mid-video and still expects the end card, and
 * a GDT placement must produce each callback once, in order.
 */
package com.example.taodousdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.taodousdk.activity.TDLandscapeDetailActivity;
import com.example.taodousdk.activity.TDLandscapeVideoActivity;
import com.example.taodousdk.activity.TDPortraitDetailActivity;
import com.example.taodousdk.activity.TDPortraitVideoActivity;
import com.example.taodousdk.callback.FullVideoADCallBack;
import com.example.taodousdk.callback.RewardVideoADCallBack;
import com.example.taodousdk.manager.TDFullVideoLoader;
import com.example.taodousdk.manager.TDRewardVideoLoader;
import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest extends AdTestBase {

    /**
     * Waits for the next started intent, checks that it targets the expected activity class, and
     * builds that activity from it.
     */
    private <T extends Activity> T start(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** As JwRewardVideoAd / JwFullVideoAd do: show the ad on each onVideoCached. */
    private static Consumer<String> showWhenCached(Runnable show) {
        return m -> {
            if (m.equals("onVideoCached")) {
                show.run();
            }
        };
    }

    /**
     * Fields rather than locals; the showAD lambdas read them when onVideoCached fires.
     */
    private TDRewardVideoLoader reward;
    private TDFullVideoLoader full;

    @Test
    public void rewardVideoPlaysToTheEndCardAndReportsEachStep() {
        int shows = server.ads.stats("150", 0);
        reward = new TDRewardVideoLoader(activity, "50");
        reward.setRewardVideoADCallBack(record(RewardVideoADCallBack.class, showWhenCached(() -> reward.showAD())));
        reward.loadAD();
        TDPortraitVideoActivity video = start(TDPortraitVideoActivity.class);
        until("video shown", () -> events.contains("onAdShow"));
        assertEquals("快看小说", ((TextView) video.findViewById(R.id.tv_apk_name)).getText().toString());
        assertEquals(View.GONE, video.findViewById(R.id.iv_close).getVisibility()); // only full-screen videos close
        ImageView sound = video.findViewById(R.id.iv_sound);
        sound.performClick();
        // One tap must switch the sound icon to ks_sound_close.
        assertEquals(R.drawable.ks_sound_close, shadowOf(sound.getDrawable()).getCreatedFromResId());
        // Eleven seconds run the video to its end, which must fire onVideoComplete and finish the
        // video activity before the end card starts.
        play(11000);
        assertEquals(Arrays.asList("onVideoCached", "onAdShow", "onVideoComplete"), events);
        assertTrue(video.isFinishing());
        TDPortraitDetailActivity endCard = start(TDPortraitDetailActivity.class);
        assertEquals("立即下载", ((TextView) endCard.findViewById(R.id.tv_apk_download)).getText().toString());
        until("blurred background", () -> ((ImageView) endCard.findViewById(R.id.bg)).getDrawable() != null);
        endCard.findViewById(R.id.iv_close).performClick();
        // Closing the end card adds onAdClose as the fourth callback.
        assertEquals("onAdClose", events.get(3));
        assertTrue(endCard.isFinishing());
        // Counters for placement 150 are compared with their earlier values because stats arrive
        // in the background.
        until("stats", () -> server.ads.stats("150", 0) == shows + 1 && server.ads.stats("150", 5) >= 1);
    }

    @Test
    @Config(qualifiers = "land")
    public void fullScreenVideoInLandscapeEndsOnTheLandscapeEndCard() {
        full = new TDFullVideoLoader(activity, "51");
        // Here the callback is set after loadAD, and the test still expects onVideoCached to reach
        // it.
        full.loadAD();
        full.setFullVideoADCallBack(record(FullVideoADCallBack.class, showWhenCached(() -> full.showAD())));
        TDLandscapeVideoActivity video = start(TDLandscapeVideoActivity.class);
        assertEquals("赛车大师", ((TextView) video.findViewById(R.id.tv_apk_name)).getText().toString());
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_close).getVisibility());
        until("video shown", () -> events.contains("onAdShow"));
        play(11000);
        TDLandscapeDetailActivity endCard = start(TDLandscapeDetailActivity.class);
        assertEquals("查看详情", ((TextView) endCard.findViewById(R.id.tv_apk_download)).getText().toString());
        endCard.findViewById(R.id.iv_close).performClick();
        assertEquals(Arrays.asList("onVideoCached", "onAdShow", "onVideoComplete", "onAdClose"), events);
        until("stat 5", () -> server.ads.stats("151", 5) >= 1);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeVideoWhoseLoaderWasDestroyedStillEndsOnTheEndCard() {
        full = new TDFullVideoLoader(activity, "51");
        full.setFullVideoADCallBack(record(FullVideoADCallBack.class, showWhenCached(() -> full.showAD())));
        full.loadAD();
        start(TDLandscapeVideoActivity.class);
        until("video shown", () -> events.contains("onAdShow"));
        full.onDestroy(); // 回调随之清空
        play(11000);
        // The landscape end card must still start after the loader was destroyed mid-video.
        start(TDLandscapeDetailActivity.class);
    }

    @Test
    public void gdtFullScreenVideoIsShownOnce() {
        full = new TDFullVideoLoader(activity, "58");
        full.setFullVideoADCallBack(record(FullVideoADCallBack.class, showWhenCached(() -> full.showAD())));
        full.loadAD();
        until("gdt video shown", () -> events.contains("onAdShow"));
        // Sixteen seconds of looper time run the GDT video out, and each callback must appear
        // exactly once, in order.
        play(16000);
        assertEquals(Arrays.asList("onVideoCached", "onAdShow", "onVideoComplete", "onAdClose"), events);
    }
}
