/*
 * Checks the main screen under Robolectric with the stub server: switching among the three tab
 * fragments, the server-driven config dialogs and bottom-bar bubbles, the money tab's WebView and
 * its scripts, and the first-login and logout jumps. Each test logs in a fresh phone through
 * MainFlow.login before building MainActivity, so the screen starts with a valid token.
 * ShadowScriptWebView records the scripts the app evaluates, and MainFlow's helpers read dialogs
 * from the decor view.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qd.com.qidianhuyu.kuaishua.ui.MainFlow.texts;
import static qd.com.qidianhuyu.kuaishua.ui.MainFlow.views;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import qd.com.library.Constants;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.event.EvExitLogin;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateEndClose;
import qd.com.qidianhuyu.kuaishua.fragment.MainMineFragment;
import qd.com.qidianhuyu.kuaishua.fragment.MainMoneyFragment;
import qd.com.qidianhuyu.kuaishua.fragment.MainVideoFragment;
import qd.com.qidianhuyu.kuaishua.host.Screenshots;

/** 主页：三个 tab、底部气泡与活动弹窗、首次登录与退出登录的切换、赚钱页的网页 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowScriptWebView.class)
public class MainActivityTest {

    /**
     * Static counter appended to the phone, so each setUp logs in a new user: the first run gets
     * suffix 0, the next 1, and so on.
     */
    private static int users;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        MainFlow.login("1380000031" + users++);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private String shown() {
        List<String> shown = new ArrayList<>();
        // Lists the simple names of the tab fragments that are not hidden, in video, money, mine
        // order, e.g. "[MainMoneyFragment]"; findFragment must return a fragment for each tab.
        for (Fragment f : Arrays.<Fragment>asList(main.findFragment(MainVideoFragment.class),
                main.findFragment(MainMoneyFragment.class), main.findFragment(MainMineFragment.class))) {
            if (!f.isHidden()) {
                shown.add(f.getClass().getSimpleName());
            }
        }
        return shown.toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebView moneyWeb() {
        // The money fragment's WebView is the first child of its web container.
        return MainFlow.webView(main.findFragment(MainMoneyFragment.class).getView().findViewById(R.id.money_fragment_wc));
    }

    /** Waits for the server's two config dialogs, reads them and closes them with their button. */
    private String closeConfDialogs() throws Exception {
        // Waits until exactly two close buttons exist, and captures both texts before closing
        // them.
        MainFlow.await("config dialogs", () -> views(main.getWindow().getDecorView(), R.id.dialog_conf_bottom_button).size() == 2);
        String conf = texts(main, R.id.dialog_conf_pop_text);
        for (View button : views(main.getWindow().getDecorView(), R.id.dialog_conf_bottom_button)) {
            button.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After the clicks, no config dialog text is left in the window.
        assertEquals("[]", texts(main, R.id.dialog_conf_pop_text));
        return conf;
    }

    @Test
    public void bottomBarSwitchesTheThreeTabs() throws Exception {
        closeConfDialogs();
        assertEquals("[MainVideoFragment]", shown());
        Screenshots.capture(main, new File("target/screenshots/main-video.png"));
        click(R.id.tab_bottom_money_icon);
        assertEquals("[MainMoneyFragment]", shown());
        Screenshots.capture(main, new File("target/screenshots/main-money.png"));
        click(R.id.tab_bottom_user);
        assertEquals("[MainMineFragment]", shown());
        Screenshots.capture(main, new File("target/screenshots/main-mine.png"));
        click(R.id.tab_bottom_video);
        assertEquals("[MainVideoFragment]", shown());
    }

    @Test
    public void popsAndConfigDialogsComeFromTheServer() throws Exception {
        // 服务器配置的两条活动，各一个弹窗
        assertTrue(closeConfDialogs().matches("\\[每日签到.+, 邀请好友.+]"));
        MainFlow.await("reward pop", () -> main.findViewById(R.id.tab_bottom_reward_pop).isShown());
        // 新用户的宝箱；今天还有金蛋可砸时出福神卡气泡
        assertEquals("[1]", texts(main, R.id.tab_bottom_reward_pop));
        // The user-tab bubble also shows for this new user.
        assertTrue(main.findViewById(R.id.tab_bottom_user_pop).isShown());
        click(R.id.tab_bottom_user);
        // Opening the user tab hides its bubble and shows the mammon bubble inside that tab.
        // Opening the money tab then hides the reward bubble.
        assertEquals(View.GONE, main.findViewById(R.id.tab_bottom_user_pop).getVisibility());
        assertTrue(main.findViewById(R.id.mineactivity_mammon_pop).isShown());
        click(R.id.tab_bottom_money_icon);
        assertEquals(View.GONE, main.findViewById(R.id.tab_bottom_reward_pop).getVisibility());
    }

    @Test
    public void moneyTabCallsItsPageAndTakesTheBackKey() throws Exception {
        WebView web = moneyWeb();
        // The money page loads with the session token as its query.
        assertEquals("https://svideo.example/h5/index.html?token=" + SPModule.getAppToken(), shadowOf(web).getLastLoadedUrl());
        click(R.id.tab_bottom_money_icon);
        // Selecting the money tab runs two scripts in this order, the second with the token
        // quoted.
        assertEquals("[openMain(), blancenum(\"" + SPModule.getAppToken() + "\")]", ShadowScriptWebView.scripts(web).toString());

        EvStimulateEndClose close = new EvStimulateEndClose(true);
        close.setJumpType(Constants.STIMULATE_MAIN_MONEY);
        close.setNum(150);
        close.post();
        // Moving the clock 700 ms lets the delayed award dialog appear with the posted 150.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("[+150]", texts(main, R.id.dialog_bean_award_num));

        shadowOf(web).setCanGoBack(true);
        // When the WebView can go back, the back key is consumed: onKeyDown returns true and
        // goBack runs exactly once.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // Bridge calls run on their own thread as the page's would, and the main looper is run
        // afterwards.
        MainFlow.js(web, "clearCache");
        assertTrue(shadowOf(web).wasClearCacheCalled());
        MainFlow.js(web, "startSmallMoney");
        assertEquals("[MainVideoFragment]", shown());
    }

    @Test
    public void firstLoginJumpsToMoneyAndExitBackToVideo() {
        // Delivering the first-login jump rule switches to the money tab and reloads its page
        // once.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("jumpRule", Constants.LOGINJUMPFIRST));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[MainMoneyFragment]", shown());
        assertEquals(1, shadowOf(moneyWeb()).getReloadInvocations());

        // The logout event hides the user bubble and triggers a second reload before any idle.
        // Switching back to the video tab needs the looper run.
        new EvExitLogin(true).post();
        assertEquals(View.GONE, main.findViewById(R.id.tab_bottom_user_pop).getVisibility());
        assertEquals(2, shadowOf(moneyWeb()).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[MainVideoFragment]", shown());
    }
}
