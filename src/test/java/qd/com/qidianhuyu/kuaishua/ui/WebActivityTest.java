/*
 * Checks WebActivity under Robolectric: how each type adds the token to the URL, which titles
 * show, which page scripts the app's events trigger, and what each bridge method does when called
 * as the H5 page calls it. setUp installs WeChat, logs in and keeps a RewardVideoActivity that
 * routes start from. open() turns the recorded route intent into a built WebActivity and returns
 * its WebView. The subscriber methods collect EventBus events into posted while this test is
 * registered.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qd.com.qidianhuyu.kuaishua.ui.MainFlow.js;
import static qd.com.qidianhuyu.kuaishua.ui.MainFlow.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import qd.com.library.Constants;
import qd.com.library.encrypt.MD5Coder;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.RewardVideoActivity;
import qd.com.qidianhuyu.kuaishua.event.EvBindWechat;
import qd.com.qidianhuyu.kuaishua.event.EvIsShareSucced;
import qd.com.qidianhuyu.kuaishua.host.WeChatApp;
import qd.com.qidianhuyu.kuaishua.event.EvJsToVideo;
import qd.com.qidianhuyu.kuaishua.event.EvPerfectInfoAward;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateEndClose;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateLoadFail;
import qd.com.qidianhuyu.kuaishua.utils.PhoneInfoUtils;
import qd.com.qidianhuyu.kuaishua.utils.TimeUtils;

/** 网页：按 type 带 token 打开、标题、事件 → JS、H5 经 JS 桥调用的每个方法 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScriptWebView.class)
public class WebActivityTest {

    private Activity from;
    /**
     * Holds the award number, "video" or "shared" in arrival order; filled only between register
     * and unregister in bridgeMethodsReachTheirResults.
     */
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void on(EvPerfectInfoAward e) { posted.add(e.awardNum()); }

    @Subscribe
    public void on(EvJsToVideo e) { posted.add("video"); }

    @Subscribe
    public void on(EvIsShareSucced e) { posted.add("shared"); }

    @Before
    public void setUp() throws Exception {
        WeChatApp.install();
        MainFlow.login("13800000201");
        from = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
    }

    /** Opens the page through its route, as the app's screens do, and gives its WebView. */
    private WebView open(String url, int type) {
        // ARouter records the start on from's shadow. Building WebActivity from that intent
        // delivers the url and type extras.
        ARouter.getInstance().build("/qidianhuyu/ui/WebActivity").withString("url", url).withInt("type", type).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return MainFlow.webView(Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(R.id.web_activity_wc));
    }

    private static Activity of(WebView w) {
        return (Activity) w.getContext();
    }

    @Test
    public void eachTypeAddsTheTokenItsWayAndThePageTitleShows() {
        String t = SPModule.getAppToken();
        // Type 0 appends ?token=, type 1 also adds the invite code, and type 2 appends &token to
        // the URL's existing query.
        assertEquals("http://svideo.example/h5/withdraw.html?token=" + t,
                shadowOf(open("http://svideo.example/h5/withdraw.html", 0)).getLastLoadedUrl());
        assertEquals("http://svideo.example/h5/invite.html?token=" + t + "&code=" + SPModule.getInviteCode(),
                shadowOf(open("http://svideo.example/h5/invite.html", 1)).getLastLoadedUrl());
        WebView w = open("http://svideo.example/h5/inviteDetails.html?id=3", 2);
        assertEquals("http://svideo.example/h5/inviteDetails.html?id=3&token=" + t, shadowOf(w).getLastLoadedUrl());

        shadowOf(w).getWebChromeClient().onReceivedTitle(w, "邀请明细");
        // A title that is a URL is not shown; only the text title is left.
        shadowOf(w).getWebChromeClient().onReceivedTitle(w, "http://svideo.example/h5/inviteDetails.html");
        assertEquals("[邀请明细]", texts(of(w), R.id.web_activity_title));
    }

    @Test
    public void eventsCallThePageScript() {
        WebView w = open("http://svideo.example/h5/cardCollecting.html", 0);
        for (int jump : new int[]{Constants.STIMULATE_WEB_SIGN, Constants.STIMULATE_NOTHING,
                Constants.STIMULATE_WEB_CARDLOTTERY, Constants.STIMULATE_WEB_REPLACE}) {
            EvStimulateEndClose close = new EvStimulateEndClose(true);
            close.setJumpType(jump);
            close.setNum(120);
            close.post();
        }
        // Four close events each carry 120, yet after the clock moves 500 ms only one award dialog
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("[+120]", texts(of(w), R.id.dialog_bean_award_num));
        new EvStimulateLoadFail(true).post();
        new EvBindWechat(1, "该微信已绑定其他账号").post();
        // The load-fail and bind events add the last two scripts; the list is in evaluation order.
        assertEquals("[stealingGold(), signYes(\"2\"), CardLottery(), replace(), remove(), boxHide(\"1\")]",
                ShadowScriptWebView.scripts(w).toString());
    }

    @Test
    public void bridgeMethodsReachTheirResults() throws Exception {
        WebView w = open("http://svideo.example/h5/index.html", 0);
        Activity a = of(w);
        // Each call goes through MainFlow.js on its own bridge thread and returns the bridge
        // method's result.
        assertEquals(PhoneInfoUtils.getMacAddress(a.getApplicationContext()), js(w, "getMac"));
        assertEquals(134, js(w, "versionPit"));
        // The expected H5Encrypt result is the MD5 of the input with Config.DealKey appended.
        assertEquals(MD5Coder.encode("uid=1" + qd.com.library.common.Config.DealKey), js(w, "H5Encrypt", "uid=1"));
        assertEquals(TimeUtils.getMinuteTime(Constants.VIDEOSHOWTIME), js(w, "getVideoShowTime"));

        js(w, "startSecondActivity", "http://svideo.example/h5/inviteDetails.html?id=3");
        Intent next = shadowOf(a).getNextStartedActivity();
        // Component and type extra are compared as one string, so a failure shows both.
        assertEquals(WebActivity.class.getName() + " 2", next.getComponent().getClassName() + " " + next.getIntExtra("type", -1));
        js(w, "jumpMakeMoneyActivity");
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName() + " 1", next.getComponent().getClassName() + " " + next.getIntExtra("type", -1));
        js(w, "touchUs", Constants.TOUCHUSH5);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000000", shadowOf(a).getNextStartedActivity().getDataString());
        // Logged out, the same call starts the login page instead.
        SPModule.setAppislogin(false);
        js(w, "startSecondActivity", "http://svideo.example/h5/withdraw.html");
        assertEquals(LoginBActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        js(w, "openBox", 30);
        js(w, "h5SignIn", 40);
        // Both award dialogs stay open together, in call order.
        assertEquals("[+30, +40]", texts(a, R.id.dialog_bean_award_num));
        js(w, "luckyCardDialog", 2, "福神卡 x1");
        assertEquals("[福神卡 x1]", texts(a, R.id.dialog_card_describe));
        // A result of 0 shows the no-prize toast instead of a card dialog.
        js(w, "luckyCardDialog", 0, "");
        assertEquals("很遗憾，未中奖", ShadowToast.getTextOfLatestToast());

        // Registering only around these four calls keeps earlier events out of posted.
        EventBus.getDefault().register(this);
        js(w, "startWechat");
        js(w, "inviteFriend");
        js(w, "jumpVideoActivity");
        js(w, "closeSecondActivity", 50);
        EventBus.getDefault().unregister(this);
        // startWechat and inviteFriend each post a share event, jumpVideoActivity posts the video
        // event, and closeSecondActivity posts its award and finishes the page.
        assertEquals("[shared, shared, video, 50]", posted.toString());
        assertTrue(a.isFinishing());
        // 激励视频的广告流程见激励视频的测试
        assertEquals(1000, js(w, "startBigMoney", 3));
        assertEquals("视频获取中，请稍后", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindWeChatFromThePageHidesItsBox() throws Exception {
        WebView w = open("http://svideo.example/h5/index.html", 0);
        js(w, "bindWeChat");
        // Waits for the script answering the bind, whatever the server decides.
        MainFlow.await("bind answer", () -> String.valueOf(shadowOf(w).getLastEvaluatedJavascript()).startsWith("boxHide"));
        String toast = ShadowToast.getTextOfLatestToast();
        // The expected argument follows the toast: "0" after the bind-success toast, otherwise
        // "1". The toast is passed as the assert message.
        assertEquals(toast, toast.equals("绑定成功") ? "boxHide(\"0\")" : "boxHide(\"1\")", shadowOf(w).getLastEvaluatedJavascript());
    }
}
