/*
 * Checks QQ_Service.joinQQ from a started activity. When an activity handles the mqqwpa scheme, it
 * starts a chat intent for the given number and shows no toast. When none does, it toasts and, for
 * the native entry only, opens WebActivity on the common-problems page. setUp makes unhandled
 * intents throw, so the missing-app case behaves as on a device.
 */
package qd.com.qidianhuyu.kuaishua.qq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.RewardVideoActivity;
import qd.com.qidianhuyu.kuaishua.ui.WebActivity;

/** 联系客服 QQ_Service.joinQQ：装了 QQ 打开会话，没装时提示并（非 H5 入口）打开常见问题页 */
@RunWith(RobolectricTestRunner.class)
public class QQServiceTest {

    private Activity activity;

    @Before
    public void setUp() {
        // 没有应用接手的 Intent 让 startActivity 抛异常，和手机上一样
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Any activity set up through its lifecycle gives joinQQ a context whose started intents
        // the shadow records.
        activity = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
    }

    @Test
    public void qqInstalledOpensTheChat() {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        ComponentName chat = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        // The component plus a view filter for the mqqwpa scheme let the package manager resolve
        // the chat intent, so with checkActivities on, startActivity finds a handler instead of
        // throwing.
        pm.addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mqqwpa");
        pm.addIntentFilterForActivity(chat, filter);

        QQ_Service.joinQQ(activity, "100000000", Constants.TOUCHUSNATIVE);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The number passed in ends up as the uin query parameter of the chat URI.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000000", sent.getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqMissingToastsAndOpensCommonProblemsUnlessFromH5() {
        // No handler is registered in this test, so this is the missing-app path; from the H5
        // entry it stops after the toast.
        QQ_Service.joinQQ(activity, "1000000001", Constants.TOUCHUSH5);
        assertEquals("请检查是否安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The same missing-app case from the native entry also starts WebActivity, with type 0 and
        // the common-problems URL.
        QQ_Service.joinQQ(activity, "1000000001", Constants.TOUCHUSNATIVE);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://svideo.example/h5/commonProblem.html", web.getStringExtra("url"));
        assertEquals(0, web.getIntExtra("type", -1));
    }
}
