/*
 * Robolectric tests of what happens after an ad is clicked, run against the stub ad server. A web
 * landing ad opens TDWebViewActivity on the ad's URL, while an app-scheme link is handed to the
 * system instead. A download ad's end card fetches the APK into the cache, posts a completion
 * notification, starts an install intent and reports stats. A URL that can't be fetched leaves a
 * retry notification and starts nothing.
 */
package com.example.taodousdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.example.taodousdk.activity.TDPortraitDetailActivity;
import com.example.taodousdk.activity.TDWebViewActivity;
import com.example.taodousdk.model.TaoDouAd;
import java.io.File;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingAndDownloadTest extends AdTestBase {

    /**
     * Builds a TaoDouAd from the keys fromJson reads, on placement 72. The type is "0" in the
     * landing test and "1" in the download tests, and both images point at the stub server's
     * image.
     */
    private TaoDouAd ad(String type, String clickUrl) throws Exception {
        TaoDouAd ad = new TaoDouAd().fromJson(new JSONObject()
                .put("adID", "21").put("name", "快看小说").put("type", type).put("clickUrl", clickUrl)
                .put("imgUrl", server.url() + "media/image.png").put("logoUrl", server.url() + "media/image.png"));
        ad.adPlcID = "72";
        return ad;
    }

    @Test
    public void landingPageOpensTheAdUrlInAWebView() throws Exception {
        String url = server.url() + "media/landing.html";
        TDWebViewActivity.invoke(activity, url, ad("0", url));
        Intent intent = nextStarted();
        // The intent must carry FLAG_ACTIVITY_NEW_TASK, and the page is then built from that same
        // intent.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        TDWebViewActivity page = Robolectric.buildActivity(TDWebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
        assertEquals("快看小说", ((TextView) page.findViewById(R.id.mTitleView)).getText().toString());
        page.findViewById(R.id.mBackImageView).performClick();
        assertTrue(page.isFinishing());
        TDWebViewActivity.invoke(activity, "kuaikan://book/1", ad("0", "kuaikan://book/1")); // an app link goes to the system
        assertEquals("kuaikan://book/1", nextStarted().getDataString());
        // Only one intent is queued for the app link, so no web page was opened alongside it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void apkIsDownloadedWithANotificationThenInstalled() throws Exception {
        // These counts are read before the click, so the final wait can look for exactly one more
        // of codes 8 and 2 on placement 72.
        int installs = server.ads.stats("72", 8);
        int clicks = server.ads.stats("72", 2);
        TDPortraitDetailActivity.invoke(activity, ad("1", server.url() + "media/app.apk"));
        TDPortraitDetailActivity endCard = Robolectric.buildActivity(TDPortraitDetailActivity.class, nextStarted()).setup().get();
        endCard.findViewById(R.id.tv_apk_download).performClick();
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The install data is a content URI whose last path segment names the file under
        // cache/downLoad; a non-empty file shows the bytes were written.
        File apk = new File(activity.getCacheDir(), "downLoad/" + install.getData().getLastPathSegment());
        assertTrue(apk.length() > 0);
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        until("notification", () -> shadowOf(nm).size() == 1);
        assertEquals("下载完成", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        // Stats are posted in the background, so the test waits for both counters instead of
        // asserting them at once.
        until("stats", () -> server.ads.stats("72", 2) == clicks + 1 && server.ads.stats("72", 8) == installs + 1);
    }

    @Test
    public void failedDownloadOffersARetryAndInstallsNothing() throws Exception {
        TDWebViewActivity.invoke(activity, server.url() + "media/missing.apk", ad("1", ""));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        until("notification", () -> shadowOf(nm).size() == 1);
        assertEquals("下载失败，点击重试", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        // A failed download must start no install intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
