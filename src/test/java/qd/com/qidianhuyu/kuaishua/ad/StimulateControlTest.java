/*
 * Drives the money tab's page through MainFlow.js, calling startBigMoney with each reward type,
 * and plays the resulting ad video activities by hand on Robolectric's paused main looper. It then
 * checks what follows: EventBus close or fail events recorded by the two subscriber methods, the
 * server balance read through Mine.info, reward dialogs, toasts, and scripts the shadow web view
 * received. setUp logs in, opens the money tab, finds the web view and only then registers for
 * events. watchToTheEnd and startedVideo pace each video: wait for its intent, build the activity,
 * advance past the media length, close the end page.
 */
package qd.com.qidianhuyu.kuaishua.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.taodousdk.activity.TDPortraitDetailActivity;
import com.example.taodousdk.activity.TDPortraitVideoActivity;

import java.io.*;
import java.net.*;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.toutiao.TTFullScreenVideo;
import qd.com.qidianhuyu.kuaishua.dialog.BeanAwardDialog;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateEndClose;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateLoadFail;
import qd.com.qidianhuyu.kuaishua.fragment.MainMoneyFragment;
import qd.com.qidianhuyu.kuaishua.host.Media;
import qd.com.qidianhuyu.kuaishua.host.Screenshots;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;
import qd.com.qidianhuyu.kuaishua.ui.MainFlow;
import qd.com.qidianhuyu.kuaishua.ui.ShadowScriptWebView;

/** 激励视频：赚钱页 H5 的 startBigMoney(type) → 淘豆激励 / 全屏视频 → 看完按奖励类型找服务器 → 关闭事件 → 页面脚本与弹框 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowScriptWebView.class)
public class StimulateControlTest {

    /**
     * Appended to the login number so each test logs in with a different number; being static, it
     * keeps counting across the instances JUnit creates per test.
     */
    private static int users;
    private final List<String> events = new ArrayList<>();
    private MainActivity main;
    private WebView web;

    /**
     * Runs on the posting thread under EventBus's default thread mode, so the entry is in place
     * when the post returns.
     */
    @Subscribe
    public void on(EvStimulateEndClose e) {
        events.add("close " + e.getJumpType() + " " + e.getNum());
    }

    @Subscribe
    public void on(EvStimulateLoadFail e) {
        events.add("fail " + e.getJumpType());
    }

    @Before
    public void setUp() throws Exception {
        Media.serve();
        // The increment happens after concatenation, so the first test uses suffix 0, the next 1,
        // and so on.
        MainFlow.login("1390000050" + users++);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the money tab first makes MainMoneyFragment exist before the next line
        // looks up its view.
        main.findViewById(R.id.tab_bottom_money_icon).performClick();
        web = MainFlow.webView(main.findFragment(MainMoneyFragment.class).getView().findViewById(R.id.money_fragment_wc));
        // Registered last, so nothing posted while the activity and page start up lands in events.
        EventBus.getDefault().register(this);
    }

    /**
     * type 1（全屏）与 4（激励）看完领豆子，赚钱页弹出服务器给的数目（第二个在领豆请求回答之前就关掉了结束页：
     * 关闭事件等它回答）；金豆弹框的翻倍按钮再看一个，服务器把 170 翻倍
     */
    @Test
    public void watchRewardsThenDouble() throws Exception {
        // Baseline from the server, so later checks compare differences regardless of the
        // account's starting balance.
        int balance = Mine.info().getBalance();
        assertEquals(1000, MainFlow.js(web, "startBigMoney", 1));
        // For type 1 the end page stays open until StimulateControl has logged one reward answer,
        // so the close event carries the server's amount.
        watchToTheEnd(() -> rewards() == 1);
        MainFlow.await("dialog", () -> main.findViewById(R.id.dialog_bean_award_num) != null);
        assertEquals("+200", text(R.id.dialog_bean_award_num));
        Screenshots.capture(main, new File("target/screenshots/reward_bean_award.png"));
        main.findViewById(R.id.dialog_bean_award_ad_close).performClick();
        List<Runnable> held = new ArrayList<>(); // 请求先不发出，关掉结束页后再放行
        // Every io-scheduler task is parked in held instead of run, so the type 4 reward request
        // is created but not sent before the end page closes.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            MainFlow.js(web, "startBigMoney", 4);
            // The end page closes as soon as one task is parked, before any answer exists.
            watchToTheEnd(() -> !held.isEmpty());
        } finally {
            // Reset in finally so the rest of the test and later tests get the normal io scheduler
            // even if the video steps throw.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Runs the parked tasks on this thread; the type 4 close event can only follow this
        // answer, which is the ordering under test.
        held.forEach(Runnable::run);
        MainFlow.await("close", () -> events.size() == 2);
        // Worked amounts: 200 from the first watch plus 170 from the second gives the 370 added to
        // the balance below.
        assertEquals("[close " + Constants.STIMULATE_MAIN_MONEY + " 200, close " + Constants.STIMULATE_WEB_REPLACE + " 170]", events.toString());
        assertEquals(balance + 370, Mine.info().getBalance());

        // Shows the bean dialog directly with the 170 from type 4 to reach its double button.
        BeanAwardDialog.with(main).beanNum(170).show();
        // idleFor(0) runs only what is already due on the main looper, without moving the clock,
        // so the dialog is laid out.
        idleFor(0);
        main.findViewById(R.id.dialog_bean_award_double).performClick();
        // Double starts another video; the watch ends once the result dialog is showing again.
        watchToTheEnd(() -> main.findViewById(R.id.dialog_bean_award_num) != null);
        // 170 doubled is 340; the balance then rises by 170 more, 370 + 170 = 540.
        assertEquals("+340", text(R.id.dialog_bean_award_num));
        assertEquals(View.GONE, main.findViewById(R.id.dialog_bean_award_double).getVisibility());
        assertEquals(balance + 540, Mine.info().getBalance());
    }

    /** type 2 偷金次数、3 签到、5 翻卡：没有豆子（关闭事件带着上次的数目），签到与翻卡回到页面脚本 */
    @Test
    public void stealGoldSignInAndCardLottery() throws Exception {
        int balance = Mine.info().getBalance();
        // Every byte written to System.out goes both to the real stream and to serverLog, with
        // autoflush, so the stub server's printed request lines can be searched.
        ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                out.write(b);
                serverLog.write(b);
            }
        }, true));
        try {
            for (int type : new int[]{2, 3, 5}) {
                MainFlow.js(web, "startBigMoney", type);
                // Type 2 keeps the end page open until the server has printed its
                // addStealGoldTimes request; types 3 and 5 close it at once.
                watchToTheEnd(() -> type != 2 || serverLog.toString().contains("task/addStealGoldTimes"));
            }
        } finally {
            // Restored in finally so later output is not captured.
            System.setOut(out);
        }
        assertTrue(serverLog.toString().contains("[backend] task/addStealGoldTimes -> 0"));
        assertEquals(balance, Mine.info().getBalance());
        // The regex turns a digit, a space and a number of two or more digits into just the digit,
        // so "3 200" becomes "3" whatever amount was carried over, while a single-digit " 0"
        // stays.
        assertEquals("[close " + Constants.STIMULATE_WEB_SIGN + ", close " + Constants.STIMULATE_NOTHING + " 0, close "
                + Constants.STIMULATE_WEB_CARDLOTTERY + "]", events.toString().replaceAll("(\\d) \\d{2,}", "$1"));
        // ShadowScriptWebView recorded every script sent to the page; sign-in and card lottery
        // must each have reached it.
        List<String> scripts = ShadowScriptWebView.scripts(web);
        assertTrue(scripts.toString(), scripts.contains("signYes(\"2\")") && scripts.contains("CardLottery()"));
    }

    /** 穿山甲全屏视频：看完与关闭都交给监听者 */
    @Test
    public void toutiaoFullScreenVideoReportsCompletionAndClose() throws Exception {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy implements the listener interface and logs each call as method name plus
        // first argument; the handler returns null for every method.
        StimulateControl.StimulateAwardListern listener = (StimulateControl.StimulateAwardListern) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{StimulateControl.StimulateAwardListern.class},
                (proxy, m, args) -> {
                    calls.add(m.getName() + " " + args[0]);
                    return null;
                });
        TTFullScreenVideo.getInstance(main, 1, Constants.STIMULATE_MAIN_MONEY, listener).loadFullScreenVideo();
        // Advances the main looper five seconds before looking for the close control.
        idleFor(5000);
        List<View> close = new ArrayList<>();
        // Collects every shown TextView reading exactly 关闭 under the decor view, in depth-first
        // order.
        collect(main.getWindow().getDecorView(), "关闭", close);
        close.get(close.size() - 1).performClick(); // 全屏视频盖在最上面
        // Completion is expected before close, each with the value shown.
        assertEquals("[onVideoComplete 1, onVideoClose " + Constants.STIMULATE_MAIN_MONEY + "]", calls.toString());
    }

    /**
     * Depth-first walk that adds root when it is a shown TextView whose text has exactly the given
     * characters, then visits its children; for a view that is not a ViewGroup the loop runs zero
     * times.
     */
    private static void collect(View root, String text, List<View> found) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            collect(((ViewGroup) root).getChildAt(i), text, found);
        }
    }

    /** 没有网络（广告服务器连不上）：失败事件、提示，页面收到 remove() */
    @Test
    public void loadFailure() throws Exception {
        ProxySelector normal = ProxySelector.getDefault();
        // Binds a free loopback port only to obtain an address, then closes it, so connections to
        // that address are refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Proxy nowhere = new Proxy(Proxy.Type.HTTP, closed.getLocalSocketAddress());
        closed.close();
        // Every URI is routed through the dead proxy, so any client that consults the default
        // ProxySelector fails to connect.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(nowhere);
            }

            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            MainFlow.js(web, "startBigMoney", 4);
            MainFlow.await("load failure", () -> !events.isEmpty());
        } finally {
            // Restored in finally because the selector is JVM-wide and would break the following
            // tests.
            ProxySelector.setDefault(normal);
        }
        // A failed load posts one fail event, shows the retry toast and sends remove() to the
        // page.
        assertEquals("[fail " + Constants.STIMULATE_WEB_REPLACE + "]", events.toString());
        assertEquals("加载失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowScriptWebView.scripts(web).contains("remove()"));
    }

    /** 全屏视频中途关闭：没有奖励，失败弹框（在发起的页面上）与提示 */
    @Test
    public void fullScreenClosedEarly() throws Exception {
        int balance = Mine.info().getBalance();
        MainFlow.js(web, "startBigMoney", 1);
        Activity video = startedVideo();
        // Closes after 2 s of playback rather than after the full Media.DURATION_MS the other
        // tests wait for.
        idleFor(2000);
        video.findViewById(com.example.taodousdk.R.id.iv_close).performClick();
        idleFor(0);
        assertTrue(video.isFinishing());
        assertEquals("未观看完成，没有奖励", ShadowToast.getTextOfLatestToast());
        assertNotNull(main.findViewById(R.id.dialog_fail_title));
        Screenshots.capture(main, new File("target/screenshots/reward_fail.png"));
        // An early close posts no close event and leaves the balance unchanged.
        assertEquals(0, events.size());
        assertEquals(balance, Mine.info().getBalance());
    }

    /** 视频放完进结束页，用户停留到看完后的请求有了回答（answered）再关闭 */
    private void watchToTheEnd(Callable<Boolean> answered) throws Exception {
        Activity video = startedVideo();
        // One second beyond the media length so playback ends and the video activity queues its
        // end page.
        idleFor(Media.DURATION_MS + 1000);
        // getNextStartedActivity consumes the intent without starting anything, so the next lines
        // build the end page by hand.
        Intent detail = shadowOf(video).getNextStartedActivity();
        assertEquals(TDPortraitDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity end = Robolectric.buildActivity(TDPortraitDetailActivity.class, detail).setup().get();
        // The end page stays open until answered holds, which lets each caller fix the order of
        // the reward answer and the close.
        MainFlow.await("answer", answered);
        end.findViewById(com.example.taodousdk.R.id.iv_close).performClick();
        idleFor(0);
    }

    private Activity startedVideo() throws Exception {
        // Waits until main has queued an intent for the ad video activity; peek leaves it queued
        // so the get below can consume it and build the activity.
        MainFlow.await("ad video", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && TDPortraitVideoActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return Robolectric.buildActivity(TDPortraitVideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** 领豆请求回来的次数（StimulateControl 的日志） */
    private static long rewards() {
        // Counts StimulateControl log lines that start with the reward message; ShadowLog keeps
        // the whole test's logs, so the count grows with each answer.
        return ShadowLog.getLogsForTag("StimulateControl").stream().filter(l -> l.msg.startsWith("激励视频获取")).count();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper's clock forward by millis and runs everything that falls due; 0 runs
     * only what is already due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
