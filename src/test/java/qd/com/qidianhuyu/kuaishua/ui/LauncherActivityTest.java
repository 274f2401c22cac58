/*
 * Drives LauncherActivity through its start-up paths against the test server. A logged-in start
 * keeps the login, reads the share URL, ad switches and channel weights, shows the open-screen ad
 * and opens MainActivity when the ad is skipped. A server refusal toasts the message and falls
 * back to another splash, and with the open-screen switch off the launcher goes straight to main.
 * A finish event only takes effect while the launcher is resumed. As the server answers on its own
 * threads, runUntil mixes real sleeps with advancing the main looper's clock; startedClass and
 * textStartingWith read what the launcher started and what its view tree shows.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.taodousdk.manager.splash.TDSplashAdView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import qd.com.library.Constants;
import qd.com.library.common.Config;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;
import qd.com.qidianhuyu.kuaishua.ad.utils.DictUtils;
import qd.com.qidianhuyu.kuaishua.event.EvOpenAdFinish;
import qd.com.qidianhuyu.kuaishua.host.Media;
import qd.com.qidianhuyu.kuaishua.host.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** Runs the main looper, the clock stepping with real time (the server answers on its own threads). */
    private static void runUntil(String what, long maxMillis, Callable<Boolean> done) throws Exception {
        // Steps the looper clock 50 ms per 50 ms of real time, so the launcher's timers run at
        // about real speed.
        runUntil(what, maxMillis, 50, done);
    }

    /** Runs the main looper's clock by step ms for every 50 ms of real time the network may take. */
    private static void runUntil(String what, long maxMillis, long step, Callable<Boolean> done) throws Exception {
        // ms counts real time in 50 ms sleeps, so maxMillis bounds real time, not looper time.
        for (long ms = 0; ms < maxMillis; ms += 50) {
            // The condition is checked before each sleep, so one that already holds returns at
            // once.
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
            // idleFor runs posted work and moves the clock by step; a step under 50 ms slows the
            // launcher's timers against real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
        throw new AssertionError("timed out: " + what);
    }

    private static String startedClass(LauncherActivity launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Expects the intent to name a component; getNextStartedActivity also takes it off the
        // queue, so a later call sees the next one or null.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text begins with prefix, or
     * null if none does.
     */
    private static TextView textStartingWith(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textStartingWith(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void keepsLoginReadsConfigShowsOpenAdAndOpensMainWhenTheAdCloses() throws Exception {
        // MainFlow.login leaves a stored token, so the launcher starts as a logged-in user.
        MainFlow.login("13900000501");
        String token = SPModule.getAppToken();
        Media.serve();
        // The share URL, all three ad switches and the drawn weights are cleared first, so the
        // checks below prove the launcher loaded them.
        Config.SHARE_URL = "";
        AdControl.isNeedShowAdOpenScreen = AdControl.isNeedShowAdStreaming = AdControl.isNeedShowAdScreen = 0;
        DictUtils.clearProb();

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup ad = launcher.findViewById(R.id.launcher_activity_ad);
        ViewGroup logo = launcher.findViewById(R.id.launcher_bottom_layout);
        // the TaoDou open-screen ad comes in and shows: the app's logo bar goes under it
        // the launcher's clock stays under its 3 s timeout while the ad travels over the network
        runUntil("open-screen ad shown", 15000, 5, () -> logo.getChildCount() > 0);
        // The newest child of the ad container is the ad SDK's splash view.
        assertTrue(ad.getChildAt(ad.getChildCount() - 1) instanceof TDSplashAdView);

        assertEquals("http://app.example/h5/invite.html", Config.SHARE_URL);
        assertEquals(1, AdControl.isNeedShowAdOpenScreen);
        assertEquals(1, AdControl.isNeedShowAdStreaming);
        assertEquals(1, AdControl.isNeedShowAdScreen);
        // incentive weights Toutiao 6 / Tencent 3 / Sigmob 1: every channel gets drawn
        Set<Integer> drawn = new HashSet<>();
        // With the commented weights the weight-1 channel is missed in all 300 draws with chance
        // 0.9^300, about 2e-14.
        for (int i = 0; i < 300; i++) {
            drawn.add(DictUtils.getInstance().getStimulateChannelId());
        }
        assertTrue(drawn.contains(Constants.SIGMOB_STIMULATE) && drawn.contains(Constants.TENCENT_STIMULATE));
        assertEquals(token, SPModule.getAppToken());
        boolean kept = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KEEPLOGIN")) {
            // A log line with this exact token shows keep-login sent the stored token and got the
            // same one back.
            kept |= item.msg.equals("保持登陆成功token:" + token);
        }
        assertTrue("keep-login answered with the token", kept);
        // Nothing has been started yet, so the launcher is still waiting on the ad.
        assertNull("no leaving while the ad shows", startedClass(launcher));

        // the user closes the ad
        textStartingWith(ad, "跳过").performClick();
        // Idle so whatever the skip click posted runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), startedClass(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backEndErrorToastsFallsBackToPangleSplashAndOpensMain() throws Exception {
        // refusing returns an AutoCloseable; try-with-resources ends the refusal even when an
        // assertion fails.
        try (AutoCloseable failing = TestServer.refusing("服务器维护中")) {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            ViewGroup ad = launcher.findViewById(R.id.launcher_activity_ad);
            // The default 50 ms step lets the fallback splash count down at about real speed.
            runUntil("Pangle splash", 5000, () -> textStartingWith(ad, "穿山甲开屏广告") != null);
            assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
            // the splash counts down and ends: the launcher moves on
            runUntil("main screen", 5000, () -> launcher.isFinishing());
            assertEquals(MainActivity.class.getName(), startedClass(launcher));
        }
    }

    @Test
    public void withTheOpenScreenAdSwitchedOffGoesStraightToMain() throws Exception {
        // openScreen is a field on the shared server back end, so finally sets it back to 1 for
        // the other tests.
        TestServer.get().backend.openScreen = 0;
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            runUntil("main screen", 5000, () -> launcher.isFinishing());
            assertEquals(MainActivity.class.getName(), startedClass(launcher));
        } finally {
            TestServer.get().backend.openScreen = 1;
        }
    }

    @Test
    public void leavesOnlyWhileInFront() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();
        // Pausing first means the finish event arrives while the launcher is not in front.
        controller.pause();
        new EvOpenAdFinish(true).post();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is started and the launcher isn't finishing: the event is held while paused.
        assertNull(startedClass(launcher));
        assertFalse(launcher.isFinishing());
        controller.resume();
        // Resuming alone starts MainActivity, so the held event is acted on at resume.
        assertEquals(MainActivity.class.getName(), startedClass(launcher));
    }
}
