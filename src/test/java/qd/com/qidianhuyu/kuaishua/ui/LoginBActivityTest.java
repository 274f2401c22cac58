/*
 * Drives the login screen under Robolectric against the stub test server through code, WeChat and
 * one-tap login. Each test checks where the login ends: the session stored in SPModule, the
 * MainActivity intent, toasts and fail dialogs. A test opens the screen through its ARouter route
 * with open(), then acts with click() and type(), which run the main looper after each step so the
 * UI settles. Server replies arrive asynchronously, so the tests wait on them through
 * MainFlow.await. nextStarted() reads started activities off the application's shadow queue and
 * drops every intent it passes over, so tests must read intents in the order they were started.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qd.com.qidianhuyu.kuaishua.ui.MainFlow.await;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import qd.com.library.Constants;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.host.Screenshots;
import qd.com.qidianhuyu.kuaishua.host.TestServer;
import qd.com.qidianhuyu.kuaishua.host.WeChatApp;
import qd.com.qidianhuyu.kuaishua.manager.ActivityManager;
import qd.com.qidianhuyu.kuaishua.utils.PermissionUtils;


/**
 * 登录页：验证码、微信、一键登录三种方式对着 stub 后台跑到登录成功进主页，或给出对应提示
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginBActivityTest {

    private Application app;
    /**
     * Replaced by each open(). codeLogin destroys it after a successful login, so the next open()
     * builds a fresh activity.
     */
    private ActivityController<LoginBActivity> controller;
    /**
     * The activity of the latest open() or recreate; every step helper below acts on it.
     */
    private LoginBActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Grants every permission in PermissionUtils.PERMISSION_MANIFEST up front, so the screen
        // opens without taking its denial path. The permission test reaches the denial by calling
        // the result callback itself.
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_MANIFEST);
        // Obtains the shared TestServer before any screen sends a request; the returned instance
        // is not kept.
        TestServer.get();
    }

    @Test
    public void twoPhonesLogInByCodeAndTheSecondFillsTheFirstsInviteCode() throws Exception {
        open();
        toCodeLogin();
        codeLogin("13910000001");
        assertEquals("13910000001", SPModule.getPhone());
        int first = SPModule.getUserId();
        // The first login of this phone routes to main with the first-login jump rule, and after
        // it the first-open flag is off.
        assertEquals(Constants.LOGINJUMPFIRST, routedToMain().getStringExtra("jumpRule"));
        assertFalse(SPModule.getAppIsFirstOpen());

        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", SPModule.getInviteCode()));
        // The clipboard now holds the first user's invite code. The second login is expected to
        // route without a jump rule and then show the invite-success toast, which comes after the
        // route, hence the await.
        open();
        toCodeLogin();
        codeLogin("13910000002");
        // A different user id shows the second phone got its own account.
        assertNotEquals(first, SPModule.getUserId());
        assertNull(routedToMain().getStringExtra("jumpRule"));
        await("fillCode", () -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndAnEmptyOneIsNotSent() throws Exception {
        open();
        toCodeLogin();
        // Tapping login with no code typed must only toast, without reaching the server.
        click(R.id.loginfragment_phone_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type(R.id.loginfragment_account, "13910000003");
        String code = requestCode("13910000003");
        // The get-code button is the second child of the password input group, the same view
        // requestCode taps.
        TextView getCode = (TextView) ((ViewGroup) activity.findViewById(R.id.loginfragment_password)).getChildAt(1);
        // After a code is sent, the button shows a countdown ending in the resend suffix and stays
        // disabled. Its text is passed as the assert message.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().endsWith("s后重新获取"));
        assertFalse(getCode.isEnabled());
        // Types whichever of two fixed codes differs from the one sent, so the code is always
        // wrong: if the server sent 123456 it types 654321, otherwise 123456.
        type(R.id.loginfragment_password, code.equals("123456") ? "654321" : "123456");
        click(R.id.loginfragment_phone_login);
        await("fail dialog", () -> activity.findViewById(R.id.dialog_fail_title) != null);
        assertEquals("验证码错误", ((TextView) activity.findViewById(R.id.dialog_fail_title)).getText().toString());
        Screenshots.capture(activity, new File("target/screenshots/login_code_fail.png"));
        // A rejected code leaves the user logged out and the login page open.
        assertFalse(SPModule.getAppisLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatLogsInWhenInstalledElseSaysItIsNot() throws Exception {
        open();
        click(R.id.fragment_wechat_login_button);
        // Without the WeChat app present, the button only toasts and nothing is stored.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        assertFalse(SPModule.getAppisLogin());

        // Once the app is installed, the same button goes through to a real login and finishes the
        // page.
        WeChatApp.install();
        click(R.id.fragment_wechat_login_button);
        await("wechat login", SPModule::getAppisLogin);
        assertTrue(SPModule.getUserId() > 0);
        assertNotNull(routedToMain());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneTapLoginTakesTheSimsTokenAndSwitchLeadsToCodeLogin() throws Exception {
        // Giving the SIM a line number lets one-tap open its auth page instead of falling back to
        // code login, unlike in oneTapWithoutSimFallsBackToCodeLogin.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13910000004");
        open();
        click(R.id.loginactivity_authcode_login);
        // The auth page only exists as a started intent, so the test builds it from that intent to
        // interact with it.
        LoginAuthActivity page = Robolectric.buildActivity(LoginAuthActivity.class, nextStarted(LoginAuthActivity.class)).setup().get();
        // The auth page shows the number masked, keeping the first three and last four digits.
        assertNotNull(withText(page.getWindow().getDecorView(), "139****0004"));
        Screenshots.capture(page, new File("target/screenshots/login_oauth_page.png"));

        // 切换手机号 (700001) → 登录页 type 1：验证码登录
        withText(page.getWindow().getDecorView(), "切换手机号").performClick();
        // Switching starts LoginBActivity again. The intent is delivered to the existing activity
        // with newIntent, then the looper is run, and the code-login form is expected to be
        // showing.
        controller.newIntent(nextStarted(LoginBActivity.class));
        idle();
        assertEquals(View.VISIBLE, shownState(R.id.loginfragment_phone_login));

        // The same auth page is still usable afterwards; its login button finishes it and routes
        // to main.
        withText(page.getWindow().getDecorView(), "本机号码一键登录").performClick();
        await("quick login", SPModule::getAppisLogin);
        assertTrue(page.isFinishing());
        assertNotNull(routedToMain());
    }

    @Test
    public void oneTapRefusedByTheServerShowsItsMessage() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13910000005");
        open();
        click(R.id.loginactivity_authcode_login);
        LoginAuthActivity page = Robolectric.buildActivity(LoginAuthActivity.class, nextStarted(LoginAuthActivity.class)).setup().get();
        // While the refusing handle is open, the server rejects one-tap login with that message.
        // Leaving the try closes the handle and restores normal answers for the retry below.
        try (AutoCloseable refusing = TestServer.refusing("一键登录失败##请使用验证码登录")) {
            withText(page.getWindow().getDecorView(), "本机号码一键登录").performClick();
            // The fail dialog sits on whichever activity is current, so the test reads it from the
            // app's ActivityManager rather than assuming the auth page.
            Activity current = ActivityManager.getInstance().getCurrentActivity();
            await("fail dialog", () -> current.findViewById(R.id.dialog_fail_title) != null);
            // Only the text before "##" becomes the dialog title.
            assertEquals("一键登录失败", ((TextView) current.findViewById(R.id.dialog_fail_title)).getText().toString());
            assertFalse(SPModule.getAppisLogin());
        }
        // 同一授权页上再点一次，这次服务器接受
        withText(page.getWindow().getDecorView(), "本机号码一键登录").performClick();
        await("retried quick login", SPModule::getAppisLogin);
    }

    @Test
    public void recreatedLoginPageKeepsOneOfEachLoginFragment() {
        open();
        // Recreation restores fragments from saved state. The counts check that each login
        // fragment appears once, not once restored plus once added again.
        controller.recreate();
        activity = controller.get();
        List<String> fragments = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            fragments.add(f.getClass().getSimpleName());
        }
        assertEquals(1, Collections.frequency(fragments, "WeChatLoginFragment"));
        assertEquals(1, Collections.frequency(fragments, "AuthCodeLoginFragment"));
        click(R.id.loginactivity_wechat_login);
        // The restored fragments still respond: the WeChat tab shows its button.
        assertEquals(View.VISIBLE, shownState(R.id.fragment_wechat_login_button));
    }

    @Test
    public void oneTapWithoutSimFallsBackToCodeLogin() {
        open();
        toCodeLogin();
        // No line number is set in this test, so the one-tap entry falls back to code login. Its
        // layout hides while the WeChat entry stays.
        assertEquals(View.GONE, activity.findViewById(R.id.loginactivity_authcode_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginactivity_wechat_layout).getVisibility());
        assertEquals(View.VISIBLE, shownState(R.id.loginfragment_phone_login));
        assertEquals(View.GONE, shownState(R.id.fragment_wechat_login_button));

        click(R.id.loginactivity_wechat_login);
        assertEquals(View.VISIBLE, shownState(R.id.fragment_wechat_login_button));
    }

    @Test
    public void screenLinksBackAndPermissionDialog() throws Exception {
        open();
        Screenshots.capture(activity, new File("target/screenshots/login.png"));
        click(R.id.loginactivit_user_agreement);
        // Each link starts WebActivity with its page in the "url" extra.
        assertEquals("http://app.example/h5/userAgreement.html", nextStarted(WebActivity.class).getStringExtra("url"));
        click(R.id.loginactivit_user_privacy);
        assertEquals("http://app.example/h5/privacyPolicy.html", nextStarted(WebActivity.class).getStringExtra("url"));

        // 拒绝读取手机状态：弹框，"去设置" 打开本应用的详情页，"退出" 关掉登录页
        String[] asked = {Manifest.permission.READ_PHONE_STATE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Feeds a READ_PHONE_STATE denial straight into the callback to raise the permission
        // dialog.
        activity.onRequestPermissionsResult(1001, asked, denied);
        click(R.id.dialog_permission_yes);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent targets this app's details page through a package: URI, and the
        // login page stays open.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(activity.isFinishing());
        // A second denial raises the dialog again; its exit button finishes the page.
        activity.onRequestPermissionsResult(1001, asked, denied);
        click(R.id.dialog_permission_no);
        assertTrue(activity.isFinishing());

        // The page finished above, so a fresh one is opened to test the back button.
        open();
        click(R.id.loginactivity_back);
        assertTrue(activity.isFinishing());
    }

    // ---- steps

    /** As the app opens it: ARouter "/qidianhuyu/ui/LoginBActivity". */
    private void open() {
        // Navigating with the application context only records a start intent on the app's shadow.
        // nextStarted picks it up and Robolectric builds the activity from it, so route extras
        // reach the activity.
        ARouter.getInstance().build("/qidianhuyu/ui/LoginBActivity").navigation(app);
        controller = Robolectric.buildActivity(LoginBActivity.class, nextStarted(LoginBActivity.class)).setup();
        activity = controller.get();
        idle();
    }

    /** One-tap without a SIM falls back to the code login. */
    private void toCodeLogin() {
        click(R.id.loginactivity_authcode_login);
    }

    private void codeLogin(String phone) throws Exception {
        type(R.id.loginfragment_account, phone);
        type(R.id.loginfragment_password, requestCode(phone));
        click(R.id.loginfragment_phone_login);
        await("code login", SPModule::getAppisLogin);
        assertTrue(activity.isFinishing());
        // Takes the finished activity through pause, stop and destroy so its lifecycle ends before
        // the test opens another.
        controller.pause().stop().destroy();
    }

    /** Taps "获取验证码" and reads the SMS the server sent. */
    private String requestCode(String phone) throws Exception {
        ((ViewGroup) activity.findViewById(R.id.loginfragment_password)).getChildAt(1).performClick();
        // Waits for both the success toast and the server holding a code for this phone, so the
        // returned code is the one just sent.
        await("sms", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast())
                && TestServer.get().backend.lastSmsCode(phone) != null);
        return TestServer.get().backend.lastSmsCode(phone);
    }

    /** The MainActivity route; clears the login flag again for a next login in the same test. */
    private Intent routedToMain() {
        Intent main = nextStarted(MainActivity.class);
        // Clearing the login flag makes the next await on getAppisLogin wait for a new login
        // instead of passing at once on the old one.
        SPModule.setAppislogin(false);
        return main;
    }

    private Intent nextStarted(Class<? extends Activity> cls) {
        // Pops started intents until one targets cls, dropping those in front of it. Throws
        // AssertionError once the queue is empty.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Intents with no component, such as implicit ones, are skipped.
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private int shownState(int id) {
        // Maps isShown, which also checks ancestors, onto VISIBLE or GONE. A view set VISIBLE
        // inside a hidden fragment therefore reports GONE.
        return activity.findViewById(id).isShown() ? View.VISIBLE : View.GONE;
    }

    private void type(int id, String text) {
        ViewGroup input = activity.findViewById(id);
        // Only direct children of the input group are searched; every EditText among them gets the
        // text.
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) {
                ((EditText) input.getChildAt(i)).setText(text);
            }
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static View withText(View root, String text) {
        // Depth-first, pre-order search that returns the first TextView whose whole text equals
        // text, or null when none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock; delayed work
        // needs idleFor or MainFlow.await.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
