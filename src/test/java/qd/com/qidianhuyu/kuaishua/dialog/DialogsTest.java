/*
 * Shows each of the app's dialogs on a RewardVideoActivity, checks the text they display and takes
 * screenshots. It clicks each button to see the dialog close and which activity or URL it starts.
 * The last test drives the upgrade check against the stub server and finds the offer dialog by
 * view tag. setUp resets the static AdControl switches before every test, because the dialogs read
 * them to decide on ads and tests change them. close and idle tie each step to one second of
 * main-looper time.
 */
package qd.com.qidianhuyu.kuaishua.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.RewardVideoActivity;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;
import qd.com.qidianhuyu.kuaishua.host.Screenshots;
import qd.com.qidianhuyu.kuaishua.host.TestServer;
import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;
import qd.com.qidianhuyu.kuaishua.ui.MainFlow;
import qd.com.qidianhuyu.kuaishua.ui.WebActivity;
import stubserver.StubServer;

/** 金豆、幸运卡、首次登录、首次提现、用户协议、升级弹框：内容与每个按钮的去向 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        AdControl.isNeedShowAdScreen = 1;
        // Three empty slots; index 2 is the one the first bean dialog fills, checked after its
        // close.
        AdControl.adTableScreen = new View[3];
        activity = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
    }

    @Test
    public void beanAwardShowsNumberHintDoubleAndAd() throws Exception {
        // The 300 and the 3 feed the two texts checked below; the hint sentence is built around
        // the 3.
        BeanAwardDialog.with(activity).beanNum(300).adDescribe(3).showDouble(true).show();
        idle();
        assertEquals("+300", text(R.id.dialog_bean_award_num));
        assertEquals("今日再砸3颗蛋，10倍多宝嗨翻天", text(R.id.dialog_bean_award_ad_describe));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_bean_award_double).getVisibility());
        // The application's private soundPool field is read by reflection so the shadow can report
        // which resource was played.
        SoundPool sounds = ReflectionHelpers.getField(QiDianHuYuApplication.getsApplication(), "soundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.money_sound));
        Screenshots.capture(activity, new File("target/screenshots/dialog_bean_award.png"));
        close(R.id.dialog_bean_award_ad_close);
        // 空的广告位让 TTBannerAd 去加载插屏广告，渲染好的视图进 AdControl.adTableScreen，下一个弹框用上
        assertNotNull(AdControl.adTableScreen[2]);

        // Second dialog, with no adDescribe and an ad view waiting: the container holds exactly
        // one child, and both the hint and the double button are GONE.
        BeanAwardDialog.with(activity).beanNum(800).showDouble(true).show();
        idle();
        assertEquals("+800", text(R.id.dialog_bean_award_num));
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_bean_award_ad_describe).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_bean_award_double).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.dialog_bean_award_ad_continer)).getChildCount());
        Screenshots.capture(activity, new File("target/screenshots/dialog_bean_award_ad.png"));
        close(R.id.dialog_bean_award_ad_close);
    }

    @Test
    public void luckyCardShowsItsTextAndAdUnlessSwitchedOff() throws Exception {
        LuckyCardDialog.with(activity).cardDescribe("财神卡 x1").show();
        idle();
        assertEquals("财神卡 x1", text(R.id.dialog_card_describe));
        Screenshots.capture(activity, new File("target/screenshots/dialog_lucky_card.png"));
        close(R.id.dialog_lucky_card_close);
        // With the static flag at 2, the next card dialog leaves its ad container empty.
        AdControl.isNeedShowAdScreen = 2;
        LuckyCardDialog.with(activity).cardDescribe("翻倍卡 x2").show();
        idle();
        assertEquals("翻倍卡 x2", text(R.id.dialog_card_describe));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.dialog_lucky_card_ad_continer)).getChildCount());
        close(R.id.dialog_lucky_card_close);
    }

    @Test
    public void firstLoginAndFirstWithdrawButtonsReachTheirPages() throws Exception {
        FirstLoginDialog.with(activity).show();
        idle();
        Screenshots.capture(activity, new File("target/screenshots/dialog_first_login.png"));
        close(R.id.dialog_first_login_close);
        // Closing with X starts nothing; getNextStartedActivity returns null when no intent was
        // queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
        FirstLoginDialog.with(activity).show();
        idle();
        // The image acts as the login button: it closes the dialog and opens LoginBActivity.
        close(R.id.dailog_first_login_img);
        assertEquals(LoginBActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        FirstWithDrawDialog.with(activity).show();
        idle();
        Screenshots.capture(activity, new File("target/screenshots/dialog_first_withdraw.png"));
        close(R.id.dailog_first_withdraw_img);
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw button opens WebActivity on the stub host's withdraw page; the invite
        // button also passes type 1.
        assertEquals("http://app.example/h5/withdraw.html", withdraw.getStringExtra("url"));
        FirstWithDrawDialog.with(activity).show();
        idle();
        close(R.id.dialog_first_withdraw_invite);
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://app.example/h5/invite.html", invite.getStringExtra("url"));
        assertEquals(1, invite.getIntExtra("type", 0));
    }

    @Test
    public void userDealScrollsItsTextAndClosesOnYes() throws Exception {
        StringBuilder deal = new StringBuilder();
        // Builds 40 numbered clause lines, each ending in a newline, such as 1. 用户协议条款第1条; the
        // whole text must come back unchanged.
        for (int i = 1; i <= 40; i++) {
            deal.append(i).append(". 用户协议条款第").append(i).append("条\n");
        }
        UserDealDialog.with(activity).setDescription(deal.toString()).show();
        idle();
        assertEquals(deal.toString(), text(R.id.dialog_userdeal_description));
        Screenshots.capture(activity, new File("target/screenshots/dialog_userdeal.png"));
        close(R.id.dialog_userdeal_yes);
        UserDealDialog.with(activity).setDescription("隐私政策").show();
        idle();
        assertEquals("隐私政策", text(R.id.dialog_userdeal_description));
        close(R.id.dialog_userdeal_yes);
    }

    /** 服务器没有更新的版本时不弹；有了，过了轮询间隔回到主页时弹出 dialog_update，按服务器的回答填好，X 关掉 */
    @Test
    public void updateOfferShowsOnTheMainScreenWhenTheServerHasANewerVersion() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the upgrade library's log saying there is no newer version, so the first check
        // has answered before no offer is asserted.
        MainFlow.await("checked", () -> ShadowLog.getLogsForTag("Bugly").toString().contains("no newer version"));
        assertNull(updateOffer());

        StubServer server = TestServer.get();
        // The stub server now reports version code 2 with this name and feature text, which the
        // assertions below expect exactly.
        server.upgradeVersionCode = 2;
        server.upgradeVersionName = "1.3.5";
        server.upgradeFeature = "1. 修复已知问题";
        try {
            // Advances the clock by Beta.upgradeCheckPeriod so the next check is due; pause then
            // resume brings the main screen back, which is when the offer appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Beta.upgradeCheckPeriod));
            main.pause().resume();
            MainFlow.await("update offer", () -> updateOffer() != null);
        } finally {
            // Reset in finally so later tests again see no newer version.
            server.upgradeVersionCode = 0;
        }
        Dialog offer = updateOffer();
        View view = offer.getWindow().getDecorView();
        // Pairs of view tag and expected text; the upgrade layout's views are found by tag, not by
        // id.
        String[][] texts = {{"beta_title", "发现新版本"}, {"beta_upgrade_feature", "1. 修复已知问题"},
                {"beta_cancel_button", "X"}, {"beta_confirm_button", "立即更新"}};
        for (String[] t : texts) {
            assertEquals(t[1], ((TextView) view.findViewWithTag(t[0])).getText().toString());
        }
        // Only the start is fixed; the package size after it is not asserted.
        assertTrue(((TextView) view.findViewWithTag("beta_upgrade_info")).getText().toString().startsWith("版本: 1.3.5\n包大小: "));
        view.findViewWithTag("beta_cancel_button").performClick();
        assertFalse(offer.isShowing());
    }

    /**
     * Returns the first showing dialog whose decor view holds a view tagged beta_title, or null;
     * getShownDialogs also lists dialogs already dismissed, hence the isShowing check.
     */
    private static Dialog updateOffer() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView().findViewWithTag("beta_title") != null) {
                return dialog;
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 点击后弹框消失 */
    private void close(int buttonId) {
        activity.findViewById(buttonId).performClick();
        idle();
        assertNull(activity.findViewById(buttonId));
    }

    /**
     * Advances the main looper by one second and runs what falls due in that time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
