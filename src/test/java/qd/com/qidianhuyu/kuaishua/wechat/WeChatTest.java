package qd.com.qidianhuyu.kuaishua.wechat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import qd.com.qidianhuyu.kuaishua.ad.Mine;
import qd.com.qidianhuyu.kuaishua.event.EvBindWechat;
import qd.com.qidianhuyu.kuaishua.event.EvIsShareSucced;
import qd.com.qidianhuyu.kuaishua.host.TestServer;
import qd.com.qidianhuyu.kuaishua.host.WeChatApp;
import qd.com.qidianhuyu.kuaishua.test.TestActivity;
import qd.com.qidianhuyu.kuaishua.ui.MainFlow;

/** 分享到微信好友 / 朋友圈；绑定微信：成功、服务器拒绝、没装微信 */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    private final List<Object> events = new ArrayList<>();
    private TestActivity activity;

    @Subscribe
    public void on(EvIsShareSucced e) {
        events.add(e.isShareSucced());
    }

    @Subscribe
    public void on(EvBindWechat e) {
        events.add(e.getBind() + " " + e.getBindMsg());
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @Test
    public void shareToFriendsAndMoments() {
        WeChatApp.install();
        new ShareTool().shareTo("", "快刷", "看视频赚金豆", activity, SHARE_MEDIA.WEIXIN);
        new ShareTool().shareTo("", "快刷", "看视频赚金豆", activity, SHARE_MEDIA.WEIXIN_CIRCLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[true, true]", events.toString());
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareTool")) {
            log.add(item.msg);
        }
        assertEquals("[onStart, onStart, onResult---WEIXIN, onResult---WEIXIN_CIRCLE]", log.toString());
    }

    @Test
    public void bindThenRefusedForASecondAccountThenNoWeChat() throws Exception {
        WeChatApp.install();
        PlatformConfig.setWeixin("wx" + System.nanoTime(), "secret"); // 每次运行一个新的微信号
        MainFlow.login("13800001111");
        new WeChatBind().bindWechat(activity);
        MainFlow.await("bind", () -> events.size() == 1);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Mine.info().getWxChat().startsWith("微信用户"));

        MainFlow.login("13800002222");
        new WeChatBind().bindWechat(activity);
        MainFlow.await("refused", () -> events.size() == 2);
        assertEquals("[0 绑定成功, 1 该微信已绑定其他账号]", events.toString());
        assertEquals("微信绑定失败:该微信已绑定其他账号", ShadowToast.getTextOfLatestToast());

        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close(); // 服务器连不上
        System.setProperty(StubServer.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        try {
            new WeChatBind().bindWechat(activity);
            MainFlow.await("network error", () -> events.size() == 3);
        } finally {
            TestServer.get();
        }
        assertEquals("1 网络连接失败", events.get(2));
        assertEquals("微信绑定失败:网络连接失败", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getPackageManager()).removePackage("com.tencent.mm");
        new WeChatBind().bindWechat(activity);
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
    }
}
