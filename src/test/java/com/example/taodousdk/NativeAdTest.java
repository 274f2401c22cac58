/*
 * Robolectric tests of the native video ads against the stub server. They cover a Draw ad loaded
 * through TDDrawNativeLoader and a Feed ad driven by its loader's play, stop and destroy. They
 * also cover ads built straight into TDFeedNativeView and TDDrawNativeView from JSON holding only
 * adID and videoUrl, and a TaoDouAdView built from XML attributes. Each test waits on the recorded
 * callbacks and takes the ad view from the TDNativeAd passed to onAdCached. It then attaches that
 * view to the activity's container and advances the main looper to drive playback.
 */
package com.example.taodousdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.taodousdk.activity.TDPortraitVideoActivity;
import com.example.taodousdk.activity.TDWebViewActivity;
import com.example.taodousdk.callback.DrawNativeAdCallBack;
import com.example.taodousdk.callback.FeedNativeAdCallBack;
import com.example.taodousdk.manager.TDNativeAd;
import com.example.taodousdk.manager.draw.TDDrawNativeLoader;
import com.example.taodousdk.manager.feed.TDFeedNativeLoader;
import com.example.taodousdk.view.TaoDouAdView;
import com.example.taodousdk.view.draw.TDDrawNativeView;
import com.example.taodousdk.view.feed.TDFeedNativeView;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest extends AdTestBase {

    @Test
    public void drawAdPlaysItsVideoFadesInItsButtonAndOpensTheLandingPage() {
        // Read first so the last wait can demand exactly one more code-6 stat for placement 52.
        int starts = server.ads.stats("52", 6);
        TDDrawNativeLoader loader = new TDDrawNativeLoader(activity, new TDAdSlot.Builder().adPlcId("52").build());
        loader.setDrawNativeAdCallBack(record(DrawNativeAdCallBack.class));
        loader.loadAd();
        until("cached", () -> events.contains("onAdCached"));
        View view = ((TDNativeAd) lastArg.get("onAdCached")).getADView();
        container.addView(view);
        until("video start", () -> events.contains("onVideoStartPlay"));
        assertEquals("三消闯关，轻松一刻", ((TextView) find(view, "draw_native_describe")).getText().toString());
        View button = find(view, "draw_native_check");
        // After 1.4 s of looper time the button must be visible and fully faded in; alpha is
        // compared within 0.01.
        play(1400);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(1f, button.getAlpha(), 0.01f);
        button.performClick();
        assertEquals(TDWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Ten more seconds run the video to its end, after which the whole callback sequence is
        // checked in order.
        play(10000);
        assertEquals(Arrays.asList("onAdCached", "onAdShow", "onVideoStartPlay", "onAdClick", "onVideoPlayComplete"), events);
        until("stats", () -> server.ads.stats("52", 6) == starts + 1);
    }

    @Test
    public void feedAdPlaysWithCountdownAndItsSoundToggleMutes() {
        TDFeedNativeLoader loader = new TDFeedNativeLoader(activity, "53");
        loader.setNativeAdCallBack(record(FeedNativeAdCallBack.class));
        loader.loadAd();
        until("cached", () -> events.contains("onAdCached"));
        View view = ((TDNativeAd) lastArg.get("onAdCached")).getADView();
        container.addView(view);
        // The Feed test starts playback through loader.play() before waiting for onVideoStartPlay.
        loader.play();
        until("video start", () -> events.contains("onVideoStartPlay"));
        assertEquals("01:15", ((TextView) find(view, "txt_native_time")).getText().toString());
        // Reaches the private mediaPlayerControl.mediaPlayer by reflection so the shadow's
        // leftVolume can be read: the first tap sets it to 0, the second back to 1.
        MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mediaPlayerControl"), "mediaPlayer");
        ImageView sound = find(view, "img_native_sound");
        sound.performClick();
        assertEquals(0f, (float) ReflectionHelpers.getField(shadowOf(player), "leftVolume"), 0f);
        sound.performClick();
        assertEquals(1f, (float) ReflectionHelpers.getField(shadowOf(player), "leftVolume"), 0f);
        loader.stop();
        // After stop() the play icon is shown again.
        assertEquals(View.VISIBLE, find(view, "img_ico_play").getVisibility());
        loader.destroy();
    }

    /** 只有必需的 adID 与 videoUrl 的广告也能展示；在对话框里（不是 Activity 的 context）展示的 Draw 广告同样播放 */
    @Test
    public void adsWithOnlyTheirRequiredKeysPlayAndADrawAdPlaysInADialog() throws Exception {
        Bitmap cover = Bitmap.createBitmap(64, 112, Bitmap.Config.ARGB_8888);
        // One array holding a single ad with only these two keys is shared by both views below.
        JSONArray ad = new JSONArray().put(new JSONObject().put("adID", 62).put("videoUrl", server.url() + "media/video.mp4"));
        TDFeedNativeView feed = new TDFeedNativeView(activity);
        feed.initView(cover, "53", ad, record(FeedNativeAdCallBack.class));
        container.addView(feed);
        feed.loadVideo();
        until("feed video start", () -> events.contains("onVideoStartPlay"));
        // With no other keys given, the Feed view's button reads "打开".
        assertEquals("打开", ((TextView) find(feed, "btn_native_download")).getText().toString());

        Dialog dialog = new Dialog(activity);
        // The Draw view gets the dialog's context rather than the activity itself, yet must still
        // play.
        TDDrawNativeView draw = new TDDrawNativeView(dialog.getContext());
        draw.initView(cover, "52", ad, record(DrawNativeAdCallBack.class));
        dialog.setContentView(draw);
        dialog.show();
        // Both views record into the same events list, so two different indices of
        // onVideoStartPlay mean the Draw view started as well as the Feed view.
        until("draw video start", () -> events.indexOf("onVideoStartPlay") != events.lastIndexOf("onVideoStartPlay"));
    }

    @Test
    public void taoDouAdViewFromXmlShowsItsAdAndOpensTheVideo() {
        // The SDK is initialised as the app does before the view is built.
        initSdk();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.displayMode, "2").addAttribute(R.attr.adPosition, "1").build();
        TaoDouAdView adView = new TaoDouAdView(activity, attrs);
        container.addView(adView);
        ImageView image = find(adView, "mTaoDouAdImageView");
        until("ad image", () -> image.getDrawable() != null);
        assertEquals(View.VISIBLE, image.getVisibility());
        adView.performClick();
        Intent video = nextStarted();
        assertEquals(TDPortraitVideoActivity.class.getName(), video.getComponent().getClassName());
        // The clicked ad reaches TDPortraitVideoActivity as the serializable extra PARAMS_AD.
        assertNotNull(video.getSerializableExtra("PARAMS_AD"));
    }
}
