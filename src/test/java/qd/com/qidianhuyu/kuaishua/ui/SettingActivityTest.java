/*
 * Checks that logout and account cancellation in settings take effect on the stub server and leave
 * the app logged out. leave() opens a fresh settings page, taps the entry and waits until the page
 * finishes. It then checks that the login page was started, the login flag is off and the token is
 * empty.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.fragment.MainVideoFragment;

/** 设置：退出登录、注销账号，服务器上生效后回到未登录状态 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Clicks the entry and waits until the settings went to the login page, logged out. */
    private static void leave(int id) throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(id).performClick();
        MainFlow.await("back to login", setting::isFinishing);
        assertEquals(LoginBActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPModule.getAppisLogin());
        assertEquals("", SPModule.getAppToken());
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        MainFlow.login("13800000501");
        String token = SPModule.getAppToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_bottom_user).performClick();
        leave(R.id.setting_logout);
        // The main screen opened on the user tab before logout is back on the video tab
        // afterwards.
        assertFalse(main.findFragment(MainVideoFragment.class).isHidden());

        // 旧 token 在服务器上已失效：再退一次被拒，留在设置页
        SPModule.setAppToken(token);
        // With the old token restored, the server rejects a second logout, the expired-login toast
        // shows and the page stays open.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logout).performClick();
        MainFlow.await("refused", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(setting.isFinishing());
    }

    @Test
    public void cancelAccountRemovesTheUser() throws Exception {
        MainFlow.login("13800000502");
        int id = SPModule.getUserId();
        leave(R.id.setting_cancel_account);
        // Logging the same phone in again after cancellation gives a new user id, so the old
        // account is gone.
        MainFlow.login("13800000502");
        assertNotEquals(id, SPModule.getUserId());
    }
}
