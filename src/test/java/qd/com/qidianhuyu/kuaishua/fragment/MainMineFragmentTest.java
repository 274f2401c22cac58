/*
 * Tests MainActivity's mine tab against the stub server. One test first earns a watch reward
 * through VideoRequest.getVideoBean, then expects the tab's numbers, name and banner to show it.
 * The other clicks each entry and checks the intent it starts, the upload progress dialog, and the
 * switch back to the video tab. click performs a click, drains the main looper and returns the
 * next started intent, or null.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qd.com.qidianhuyu.kuaishua.ui.MainFlow.texts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;
import qd.com.library.common.Config;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;
import qd.com.qidianhuyu.kuaishua.bean.reponse.VideoBeansReponseBean;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.VideoRequest;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;
import qd.com.qidianhuyu.kuaishua.ui.MainFlow;
import qd.com.qidianhuyu.kuaishua.ui.SettingActivity;

/** 我的：服务器上的数字和 banner，每个入口的去向 */
@RunWith(RobolectricTestRunner.class)
public class MainMineFragmentTest {

    private MainActivity main;

    private Intent click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheNumbersAWatchRewardChangedOnTheServer() throws Exception {
        MainFlow.login("13800000401");
        // A one-element array lets the anonymous listener write the count; it stays 0 until
        // onSuccess, which the await below polls for.
        final int[] num = {0};
        // The reward is earned before the activity exists, so the tab loads numbers that already
        // include it.
        VideoRequest.getVideoBean(RxLife.create(), 2, new RequestListener<VideoBeansReponseBean>() {
            public void onStart() { }
            public void onSuccess(int code, VideoBeansReponseBean data) { num[0] = data.getNum(); }
            public void onFailed(int code, String msg) { }
            public void onError(ExceptionHandle handle) { }
            public void onFinish() { }
        });
        MainFlow.await("watch reward", () -> num[0] > 0);
        // The banner is switched on for this test and set back to 0 at its end.
        AdControl.isNeedShowBanner = 1;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.tab_bottom_user);
        // texts gives the views' texts as a bracketed list, so an earned 50 would read "[50]".
        MainFlow.await("user info", () -> texts(main, R.id.mineactivity_minebeans).equals("[" + num[0] + "]"));
        // The expected name is 用户 plus 0401, the last four digits of this test's login number.
        assertEquals("[用户0401]", texts(main, R.id.mineactivity_name));
        assertEquals("[" + num[0] + "]", texts(main, R.id.mineactivity_todaybeans));
        assertEquals("[1分钟]", texts(main, R.id.mineactivity_todayvideo));
        assertTrue(texts(main, R.id.mineactivity_invitecode).startsWith("[邀请码: "));
        MainFlow.await("banner", () -> ((ViewGroup) main.findViewById(R.id.mineactivity_adimage)).getChildCount() == 1);
        AdControl.isNeedShowBanner = 0;
    }

    @Test
    public void eachEntryReachesItsTarget() throws Exception {
        MainFlow.login("13800000402");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.tab_bottom_user);
        assertEquals(SettingActivity.class.getName(), click(R.id.mineactivity_setting).getComponent().getClassName());
        // Set first so the test can see opening the card page clear it again.
        Config.MAMMON_POP = true;
        assertEquals("http://svideo.example/h5/cardCollecting.html", click(R.id.mineactivity_mammon_card).getStringExtra("url"));
        assertFalse(Config.MAMMON_POP);
        // The withdraw button and both bean layouts all open the withdraw page.
        for (int id : new int[]{R.id.mineactivity_withdraw, R.id.mingactivity_minebeans_layout, R.id.mingactivity_todaybeans_layout}) {
            assertEquals("http://svideo.example/h5/withdraw.html", click(id).getStringExtra("url"));
        }
        Intent invite = click(R.id.mineactivity_minecallfriend);
        assertEquals("http://svideo.example/h5/invite.html 1", invite.getStringExtra("url") + " " + invite.getIntExtra("type", -1));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000000", click(R.id.mineactivity_service).getDataString());

        // 选视频后上传进度圈走完，关闭并提示
        assertEquals(Intent.ACTION_PICK, click(R.id.mineactivity_minemore).getAction());
        Intent pick = click(R.id.mineactivity_putview);
        // Answers the put-view entry's pick intent with a video URI, as a picker would, which
        // starts the upload.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the result the progress circle is shown; 5 s later its dialog is gone and
        // the success toast is the latest.
        assertTrue(main.findViewById(R.id.dialog_update_progress_circle).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, main.findViewById(R.id.dialog_update_progress_circle));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // The small-money entry switches tabs: the video fragment is shown and the mine fragment
        // hidden.
        click(R.id.mineactivity_minesmallmoney);
        assertFalse(main.findFragment(MainVideoFragment.class).isHidden());
        assertTrue(main.findFragment(MainMineFragment.class).isHidden());
    }
}
