/*
 * Logs in through the LoginActivity screen two ways: by phone number and SMS code, and by WeChat
 * with the WeChat package installed. Each test waits with MainFlow.await until SPModule records
 * the login, then checks that MainActivity was started and the login screen is finishing. The
 * server is fetched in setUp, before the activity starts.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qd.com.qidianhuyu.kuaishua.ui.MainFlow.await;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.host.TestServer;
import qd.com.qidianhuyu.kuaishua.host.WeChatApp;

/**
 * 手机号登录页：验证码登录、微信登录，成功后进主页
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        TestServer.get();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        ((EditText) ((ViewGroup) activity.findViewById(R.id.loginactivity_account)).getChildAt(1)).setText("13910000011");
        ((ViewGroup) activity.findViewById(R.id.loginactivity_password)).getChildAt(1).performClick();
        // In the account group child 1 is the text field; in the password group child 1 is the
        // get-code button and child 0 the field. The SMS request counts as done once its success
        // toast shows.
        await("sms", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's record for this phone, not from the screen.
        String code = TestServer.get().backend.lastSmsCode("13910000011");
        ((EditText) ((ViewGroup) activity.findViewById(R.id.loginactivity_password)).getChildAt(0)).setText(code);
        // The typed code from the server is in child 0 of the password group when the login button
        // is clicked.
        activity.findViewById(R.id.loginactivity_phone_login).performClick();
        // Login counts as done once SPModule's logged-in flag turns true; the server answers on
        // other threads.
        await("login", SPModule::getAppisLogin);
        assertEquals("13910000011", SPModule.getPhone());
        assertRoutedToMain();
    }

    @Test
    public void weChatLogsIn() throws Exception {
        // The WeChat package is registered before the click, so the app finds WeChat installed.
        WeChatApp.install();
        activity.findViewById(R.id.loginactivity_wechat_login).performClick();
        await("login", SPModule::getAppisLogin);
        // A positive user id shows the WeChat login stored the server's user.
        assertTrue(SPModule.getUserId() > 0);
        assertRoutedToMain();
    }

    private void assertRoutedToMain() {
        // Idle so work posted after the login runs before the started intent is read; the
        // application shadow also records starts made from the activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The login screen closes itself once it has routed to main.
        assertTrue(activity.isFinishing());
    }
}
