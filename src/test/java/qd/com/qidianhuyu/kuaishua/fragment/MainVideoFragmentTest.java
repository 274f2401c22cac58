/*
 * Robolectric tests of MainActivity's video tab. Each test optionally logs in a phone number
 * through MainFlow, then opens the activity and waits for the first video to play. From there it
 * swipes, advances the main looper and clicks, checking the feed's item list, the single recorded
 * media player, the reward ring, toasts and dialogs. setUp makes media playable and resets the
 * static ad and egg state the fragment reads, so each test starts from the same values. The small
 * helpers reduce a gesture, a page lookup or a text read to one call.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qd.com.qidianhuyu.kuaishua.ui.MainFlow.await;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.example.taodousdk.activity.TDPortraitVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import qd.com.library.Constants;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;
import qd.com.qidianhuyu.kuaishua.ad.td.JwExpressDrawAd;
import qd.com.qidianhuyu.kuaishua.app.AppSwitch;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;
import qd.com.qidianhuyu.kuaishua.event.EvIsLoadVideoNext;
import qd.com.qidianhuyu.kuaishua.event.EvIsVideoCircleRestart;
import qd.com.qidianhuyu.kuaishua.host.Media;
import qd.com.qidianhuyu.kuaishua.host.Screenshots;
import qd.com.qidianhuyu.kuaishua.host.WeChatApp;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;
import qd.com.qidianhuyu.kuaishua.ui.MainFlow;

/** 视频 tab：翻页播放、观看转圈领豆、分享和激励视频入口、广告上的金蛋 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainVideoFragmentTest {

    /**
     * Filled in creation order by the create listener registered in setUp; player() depends on the
     * feed's player being the first one created after that.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MainVideoFragment video;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Must run before any player exists, because Robolectric clears the media info provider
        // after each test and then every data source is refused, so nothing would prepare or play.
        Media.serve();
        // Registered before open() so that the feed's player, created with the view, lands at
        // index 0.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // These are static fields, so each test sets its own start values: 10 eggs and no recorded
        // ad click; the draw-ad test relies on the count going from 10 to 9 after one smash.
        AppSwitch.eggCount = 10;
        AppSwitch.AdIsClick = false;
        // Clears the cached ad slots so an await on tdNativeAd[0] only succeeds once this test's
        // own load has filled it.
        AdControl.tdNativeAd[0] = null;
        AdControl.ttNativeExpressAds[0] = null;
        AdControl.ttNativeExpressAds[1] = null;
    }

    /**
     * setup() drives MainActivity to resumed. The fragment's RecyclerView is taken as
     * videoPlayView's first child. All other helpers use the fields set here, so every test calls
     * open() after logging in (or deliberately not).
     */
    private void open() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        video = main.findFragment(MainVideoFragment.class);
        list = (RecyclerView) video.videoPlayView.getChildAt(0);
        await("first video plays", () -> video.videoPlayView.isPlaying());
    }

    /** The feed's player (created with the view), which MediaPlayer it hands on to. */
    private ShadowMediaPlayer player() {
        return players.get(0);
    }

    private VideoListBean current() {
        return (VideoListBean) video.videoPlayView.getCurrentModel();
    }

    /**
     * findViewHolderForLayoutPosition returns null for a position that is not laid out, so this is
     * only called for the current page or one just scrolled to.
     */
    private View page(int position) {
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Drags a finger from 80% to 20% of the list's height in five moves within 60 ms, fast enough
     * for the pager to move one page, then runs the looper for a second so the snap and the player
     * hand-over finish; for a 1280 px tall list that is 1024 to 256 px in steps of 153.6 px.
     */
    private void swipeUp() {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float from = list.getHeight() * 0.8f;
        float to = list.getHeight() * 0.2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            // Move i lands at from + (to - from) * i / 5, so i = 5 reaches `to` exactly, matching
            // the UP event's position.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Advances the paused main looper's clock by millis and runs every message that falls due,
     * which is how ring timers and the 100 ms player preparation fire.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void feedPlaysThePageSwipedToAndLoadsTheNextPage() throws Exception {
        MainFlow.login("13800000501");
        open();
        List<VideoListBean> videos = video.videoPlayView.getVideoList();
        // Confirms that the first page is video 1001 and that the shared player is started with
        // that item's uri.
        assertEquals(1001, current().getId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        assertEquals(DataSource.toDataSource(videos.get(0).getUri()), player().getDataSource());
        View first = page(0);
        assertEquals("旅行的阿杰", text(first, R.id.tv_user_nick_name));
        assertEquals("清晨的洱海，风很轻", text(first, R.id.tv_title));
        // The player view container holds one child only on the page being played; after the swipe
        // the old page has 0 and page 1 has 1, showing the single player view moved.
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.video_normal_player_view)).getChildCount());

        swipeUp();
        assertEquals(1002, current().getId());
        await("next video plays", () -> player().getState() == ShadowMediaPlayer.State.STARTED);
        // The page left behind shows its thumbnail again once its player view is gone.
        assertEquals(View.VISIBLE, first.findViewById(R.id.video_normal_img_thumb).getVisibility());
        assertEquals(0, ((ViewGroup) first.findViewById(R.id.video_normal_player_view)).getChildCount());
        assertEquals(1, ((ViewGroup) page(1).findViewById(R.id.video_normal_player_view)).getChildCount());
        assertEquals("厨房小白", text(page(1), R.id.tv_user_nick_name));
        // Any dialog with a bottom button is closed so the screenshot shows the feed.
        for (View ok : MainFlow.views(main.getWindow().getDecorView(), R.id.dialog_conf_bottom_button)) {
            ok.performClick(); // 活动弹窗先关掉
        }
        idle(500);
        Screenshots.capture(main, new File("target/screenshots/video-feed.png"));

        // 第一页 4 条、后接 2 个激励视频入口，滑到倒数第二条时请求第二页
        await("tiles", () -> indexOf(videos, 2) >= 0);
        // end is fixed when the loop starts. With 4 videos and 2 tiles (size 6) it is 4, so i = 2,
        // 3, 4 gives three swipes from index 1 to index 4, and page 2 (id 1005) must still be
        // absent before each swipe.
        for (int i = 2, end = videos.size() - 2; i <= end; i++) {
            assertFalse(hasVideo(videos, 1005));
            swipeUp();
        }
        await("page 2", () -> hasVideo(videos, 1005));
    }

    /**
     * Linear search by id over the live list, which grows when a new page arrives.
     */
    private static boolean hasVideo(List<VideoListBean> videos, int id) {
        for (VideoListBean v : videos) {
            if (v.getId() == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aFullRingAddsTheServersBeansAndStartsAgain() throws Exception {
        MainFlow.login("13800000502");
        open();
        assertEquals(View.GONE, video.video_circle_nologin_guide.getVisibility());
        // CIRCLE_TIME plus 100 ms lets one full ring complete with a margin before the reward is
        // awaited.
        idle(MainVideoFragment.CIRCLE_TIME + 100);
        await("reward", () -> text(video.getView(), R.id.video_smallbeantext).equals("+200"));
        assertEquals(View.VISIBLE, video.video_smallbean_layout.getVisibility());
        idle(1000);
        // A progress strictly inside 0..1000 one second later shows the ring started again rather
        // than stopping full or at zero.
        assertTrue(video.circleProgressbar.getProgress() > 0 && video.circleProgressbar.getProgress() < 1000);

        main.findViewById(R.id.tab_bottom_user).performClick();
        // The mine tab shows 200, the single ring reward, once it has reloaded the user's beans.
        await("beans on the mine tab", () -> text(main.getWindow().getDecorView(), R.id.mineactivity_minebeans).equals("200"));
    }

    @Test
    public void aRefusedRingRewardShowsTheServersWordAndTheRingGoesOn() throws Exception {
        MainFlow.login("13800000506");
        // Replaces the token saved by login, and the test then expects the reward to be refused
        // with the toast text shown below.
        SPModule.setAppToken("expired");
        open();
        idle(MainVideoFragment.CIRCLE_TIME + 100);
        await("refused", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the reward text stays empty and no beans are shown.
        assertEquals("", text(video.getView(), R.id.video_smallbeantext));
        idle(1000);
        assertTrue(video.circleProgressbar.getProgress() > 0 && video.circleProgressbar.getProgress() < 1000);
    }

    @Test
    public void loggedOutSeesTheGuideAndTheRingStartsAfterLogin() throws Exception {
        open();
        assertEquals(View.VISIBLE, video.video_circle_nologin_guide.getVisibility());
        idle(2000);
        // While logged out the ring does not advance, even after 2 s.
        assertEquals(0, (int) video.circleProgressbar.getProgress());
        video.videoClickMoney.performClick();
        // getNextStartedActivity also removes the intent, so later checks see only newer starts.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals("qd.com.qidianhuyu.kuaishua.ui.LoginBActivity", login.getComponent().getClassName());

        MainFlow.login("13800000503");
        // The test posts the ring-restart event itself after logging in, then checks that the
        // guide is hidden and the ring moves.
        new EvIsVideoCircleRestart(true, 0).post();
        idle(2000);
        assertEquals(View.GONE, video.video_circle_nologin_guide.getVisibility());
        assertTrue(video.circleProgressbar.getProgress() > 0);
        // 登录后点圈：显示转圈说明
        video.videoClickMoney.performClick();
        assertEquals(View.VISIBLE, video.video_circle_guide.getVisibility());
    }

    @Test
    public void shareAndTheRewardTileReachTheirTargets() throws Exception {
        MainFlow.login("13800000504");
        // Installs WeChat on the host so the share button has a target.
        WeChatApp.install();
        open();
        page(0).findViewById(R.id.video_normal_wxshare).performClick();
        await("share reward", () -> text(video.getView(), R.id.video_smallbeantext).equals("+100"));
        assertEquals("已分享", text(page(0), R.id.video_normal_wxshare_masking));

        // 第一页后面是服务器给的激励视频入口，点图进入激励视频
        List<VideoListBean> videos = video.videoPlayView.getVideoList();
        await("tiles", () -> indexOf(videos, 2) >= 0);
        int tile = indexOf(videos, 2);
        // Scrolls the list to the tile, then runs the looper briefly so its view holder is laid
        // out before page(tile) reads it.
        list.scrollToPosition(tile);
        idle(100);
        page(tile).findViewById(R.id.video_stimulate_csj_img_thumb).performClick();
        await("reward video", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(TDPortraitVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawAdsInTheFeedAndTheEggAPangleAdClickSmashes() throws Exception {
        MainFlow.login("13800000505");
        open();
        // Fills AdControl.tdNativeAd[0], which the feed then inserts at the end of the next page.
        JwExpressDrawAd.getInstance(main).loadVideoAd(); // 启动页预加载的淘豆 Draw 广告
        await("taodou ad cached", () -> AdControl.tdNativeAd[0] != null);
        // 缓存好的广告插在下一页末尾，翻到时广告 view 放进这一页
        List<VideoListBean> videos = video.videoPlayView.getVideoList();
        VideoListBean td = null;
        VideoListBean tt = null;
        // At most 16 swipes, stopping as soon as both a Taodou ad page and a Pangle express ad
        // page have been seen.
        for (int i = 0; i < 16 && (td == null || tt == null); i++) {
            int size = videos.size();
            // On the last item a swipe has nowhere to go, so the loop waits until the next page
            // has grown the list; size is copied so the lambda can use it.
            if (videos.indexOf(current()) == size - 1) {
                await("next page", () -> videos.size() > size); // 下一页从服务器回来了再翻
            }
            swipeUp();
            View container = page(videos.indexOf(current())).findViewById(R.id.video_adh5_player_view);
            if (current().getTDNativeAd() != null) {
                td = current();
                // The ad's own view must be attached directly to this page's ad container.
                assertSame(container, td.getTDNativeAd().getADView().getParent());
            } else if (current().getTTNativeExpressAd() != null) {
                tt = current();
                assertSame(container, tt.getTTNativeExpressAd().getExpressAdView().getParent());
                // Before the click the egg animation is shown; a click on the express ad view
                // smashes it, awarding +20, taking eggCount from 10 to 9 and switching to the
                // other animation, after which showEgg() is false.
                assertEquals(View.VISIBLE, page(videos.indexOf(tt)).findViewById(R.id.video_adh5_player_lottieanimationview_wzk).getVisibility());
                tt.getTTNativeExpressAd().getExpressAdView().performClick();
                await("egg award", () -> !MainFlow.views(main.getWindow().getDecorView(), R.id.dialog_bean_award_num).isEmpty());
                assertEquals("+20", text(main.getWindow().getDecorView(), R.id.dialog_bean_award_num));
                assertEquals(9, AppSwitch.eggCount);
                assertEquals(View.VISIBLE, page(videos.indexOf(tt)).findViewById(R.id.video_adh5_player_lottieanimationview_zk).getVisibility());
                assertFalse(tt.showEgg());
            }
        }
        // The failure message carries the list size, showing how far the feed got.
        assertTrue(videos.size() + " items", td != null && tt != null);
    }

    /** 赚钱页读到看了几分钟；今天分享过后新翻到的页不再有分享按钮；淘豆广告上不放金蛋 */
    @Test
    public void watchMinutesReachH5ShareButtonsFollowTheServerAndTaoDouAdsHaveNoEgg() throws Exception {
        MainFlow.login("13800000507");
        WeChatApp.install();
        // Zeroes the static watch-time counter so the money page later reads only this test's
        // minute.
        Constants.VIDEOSHOWTIME = 0;
        open();
        await("can share", () -> QiDianHuYuApplication.isShare == View.VISIBLE);
        page(0).findViewById(R.id.video_normal_wxshare).performClick();
        await("share reward", () -> text(video.getView(), R.id.video_smallbeantext).equals("+100"));
        // Delivers a new intent to the resumed activity, which refreshes from the server; after
        // one share today, isShare turns GONE.
        controller.newIntent(new Intent(main, MainActivity.class)); // 回到主页，按服务器刷新
        await("shared today", () -> QiDianHuYuApplication.isShare == View.GONE);

        JwExpressDrawAd.getInstance(main).loadVideoAd();
        await("taodou ad cached", () -> AdControl.tdNativeAd[0] != null);
        // Asks the fragment to load the next page now instead of waiting for a swipe near the end.
        new EvIsLoadVideoNext(true).post();
        List<VideoListBean> videos = video.videoPlayView.getVideoList();
        await("page 2", () -> hasVideo(videos, 1005));
        VideoListBean td = null; // 淘豆广告在第 2 页，或在第 1 页（上个测试预加载的广告先回来时）
        // Keeps the last item in the list that carries a Taodou ad.
        for (VideoListBean v : videos) {
            td = v.getTDNativeAd() != null ? v : td;
        }
        assertFalse(td.showEgg());

        swipeUp();
        // Pages laid out after today's share hide the share layout.
        assertEquals(View.GONE, page(1).findViewById(R.id.video_normal_share_layout).getVisibility());
        await("next video plays", () -> video.videoPlayView.isPlaying());
        // One minute of playback, so the money page's getVideoShowTime call returns 1.
        idle(60000);
        main.findViewById(R.id.tab_bottom_money_icon).performClick();
        idle(100);
        WebView web = MainFlow.webView(main.findFragment(MainMoneyFragment.class).getView().findViewById(R.id.money_fragment_wc));
        assertEquals(1, MainFlow.js(web, "getVideoShowTime"));
    }

    /**
     * Returns the index of the first item of the given type, or -1 if the list has none.
     */
    private static int indexOf(List<VideoListBean> videos, int type) {
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }
}
