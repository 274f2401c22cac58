/*
 * Checks what the application sets up at start: the static application reference, RxHttp's request
 * setting, the ad manager and the upgrade activity list. It also checks ARouter routes for four
 * pages, and a push token that is stored and logged after one second of main-looper time. A second
 * test checks that the static activity list and ActivityManager follow one activity through
 * creation and destruction.
 */
package qd.com.qidianhuyu.kuaishua.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.beta.Beta;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import per.goweii.rxhttp.core.RxHttp;
import qd.com.library.Constants;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.ad.toutiao.TTAdManagerHolder;
import qd.com.qidianhuyu.kuaishua.http.RxHttpRequestSetting;
import qd.com.qidianhuyu.kuaishua.manager.ActivityManager;
import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;
import qd.com.qidianhuyu.kuaishua.ui.SettingActivity;
import qd.com.qidianhuyu.kuaishua.ui.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class QiDianHuYuApplicationTest {

    /**
     * Resolves a path without navigating: build makes a Postcard, and LogisticsCenter.completion
     * looks it up in the route table and fills in the destination class returned here.
     */
    private static Class<?> route(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }

    @Test
    public void startSetsUpTheAppAndStoresThePushToken() {
        QiDianHuYuApplication app = (QiDianHuYuApplication) RuntimeEnvironment.getApplication();
        assertSame(app, QiDianHuYuApplication.getsApplication());
        assertTrue(RxHttp.getRequestSetting() instanceof RxHttpRequestSetting);
        assertNotNull(TTAdManagerHolder.get());
        assertTrue(Beta.canShowUpgradeActs.contains(MainActivity.class));
        // every path the app navigates to has its route
        assertEquals(MainActivity.class, route("/qidianhuyu/ui/MainActivity"));
        assertEquals(LoginBActivity.class, route("/qidianhuyu/ui/LoginBActivity"));
        assertEquals(WebActivity.class, route("/qidianhuyu/ui/WebActivity"));
        assertEquals(SettingActivity.class, route("/qidianhuyu/ui/SettingActivity"));

        // push registration answers later: the token it reports is logged and kept
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Read from SPModule only after the idle, since registration reports the token
        // asynchronously.
        String token = SPModule.getKeyDevicetoken();
        assertFalse(token.isEmpty());
        // The first log line under Constants.UM_PUSH must be the success message with the same
        // token, so nothing else may log under that tag before it.
        assertEquals("onSuccess--->" + token, ShadowLog.getLogsForTag(Constants.UM_PUSH).get(0).msg);
    }

    @Test
    public void tracksLiveActivitiesAndTheCurrentOne() {
        // setup() takes a plain Activity through create, start and resume, so the lifecycle
        // callbacks the application registered see it.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertTrue(QiDianHuYuApplication.activityLinkedList.contains(activity));
        assertSame(activity, ActivityManager.getInstance().getCurrentActivity());
        // The controller walks pause, stop and destroy in order; after destroy the activity must
        // be gone from the static list.
        controller.pause().stop().destroy();
        assertFalse(QiDianHuYuApplication.activityLinkedList.contains(activity));
    }
}
