/*
 * Video tab that shows a vertically scrolling video list and pages it in through the presenter. At
 * the end of each page it inserts one cached feed ad, alternating between the two ad sources.
 * While a logged-in user watches, a progress circle runs, and a full turn requests a bean reward.
 * EventBus handlers respond to paging, player state, awards, login, ad clicks and shares. The
 * fragment fields and the static AppSwitch flags tie these paths together.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qd.com.library.Constants;
import qd.com.library.base.fragment.BaseFragment;
import qd.com.library.common.Config;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;
import qd.com.qidianhuyu.kuaishua.ad.StimulateControl;
import qd.com.qidianhuyu.kuaishua.ad.td.JwExpressDrawAd;
import qd.com.qidianhuyu.kuaishua.ad.toutiao.TTVideoAd;
import qd.com.qidianhuyu.kuaishua.ali.view.video.AlivcVideoPlayView;
import qd.com.qidianhuyu.kuaishua.ali.view.video.LittleVideoListAdapter;
import qd.com.qidianhuyu.kuaishua.ali.view.video.videolist.IVideoSourceModel;
import qd.com.qidianhuyu.kuaishua.animator.DelayAnim;
import qd.com.qidianhuyu.kuaishua.app.AppSwitch;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;
import qd.com.qidianhuyu.kuaishua.component.DaggerMainVideoComponent;
import qd.com.qidianhuyu.kuaishua.component.MainVideoComponent;
import qd.com.qidianhuyu.kuaishua.dialog.BeanAwardDialog;
import qd.com.qidianhuyu.kuaishua.event.EvIsLoadVideoNext;
import qd.com.qidianhuyu.kuaishua.event.EvIsShareSucced;
import qd.com.qidianhuyu.kuaishua.event.EvIsVideoCircleRestart;
import qd.com.qidianhuyu.kuaishua.event.EvIsZkEgg;
import qd.com.qidianhuyu.kuaishua.event.EvVideoAwardBean;
import qd.com.qidianhuyu.kuaishua.event.EvVideoStateChange;
import qd.com.qidianhuyu.kuaishua.module.dm.MainVideoModule;
import qd.com.qidianhuyu.kuaishua.presenter.MainVideoPresenter;
import qd.com.qidianhuyu.kuaishua.ui.view.CircleProgressbar;
import qd.com.qidianhuyu.kuaishua.ui.view.OnCircleProgressListener;
import qd.com.qidianhuyu.kuaishua.wechat.ShareTool;

/**
 * 视频 tab：上下滑动的视频列表，观看时转圈（登录用户），转满一圈领金豆
 */
public class MainVideoFragment extends BaseFragment<MainVideoPresenter> {

    //转满一圈的时间（毫秒）
    public static final long CIRCLE_TIME = 30000;
    /**
     * Id given to the circle listener and checked in onProgress, so that only callbacks from this
     * circle count.
     */
    private static final int CIRCLE_WHAT = 1;

    @Inject
    MainVideoPresenter mainVideoPresenter;

    @BindView(R.id.video_play)
    AlivcVideoPlayView videoPlayView;

    @BindView(R.id.video_circleprogress)
    CircleProgressbar circleProgressbar; //观看进度圈

    @BindView(R.id.video_bean_circle)
    RelativeLayout circleBeanLayout;

    @BindView(R.id.video_smllbean)
    ImageView videoSmallBean;

    @BindView(R.id.video_clickmoney)
    ImageView videoClickMoney;

    @BindView(R.id.video_smallbean_layout)
    RelativeLayout video_smallbean_layout; //+N 金豆

    @BindView(R.id.video_smallbeantext)
    TextView video_smallbeantext;

    @BindView(R.id.video_circle_guide)
    TextView video_circle_guide; //转圈说明

    @BindView(R.id.video_circle_nologin_guide)
    TextView video_circle_nologin_guide; //未登录提示

    @BindView(R.id.video_circleprogress_continer)
    LinearLayout video_circleprogress_continer;

    MainVideoComponent mainVideoComponent;

    //已加载到第几页
    private int page = 1;
    //分享中的那个分享按钮上的遮盖，分享成功领奖后显示
    private TextView shareMasking;
    //上一条信息流广告是淘豆的
    private boolean lastAdTD;
    //这段播放从何时开始（SystemClock.elapsedRealtime），不在播为 0
    private long playStart;

    public static MainVideoFragment newInstance() {
        Bundle bundle = new Bundle();
        MainVideoFragment fragment = new MainVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_video;
    }

    @Override
    public boolean getIsRegisterEventBus() {
        // The @Subscribe handlers below rely on this returning true.
        return true;
    }

    @Override
    public MainVideoPresenter getFragmentPresenter() {
        return mainVideoPresenter;
    }

    @Override
    public void initParameter() {
        // Injection has to happen first: mainVideoPresenter and getFragmentPresenter are null
        // until ingect runs, and the calls below use them.
        mainVideoComponent = DaggerMainVideoComponent.builder()
                .appComponent(getAppComponent())
                .mainVideoModule(new MainVideoModule(this))
                .build();
        mainVideoComponent.ingect(this);

        // 递增：0 → 1000，转满时 onProgress 收到 1000
        AppSwitch.CircleProgressComplete = false;
        circleProgressbar.setProgressType(1);
        circleProgressbar.setTimeMillis(CIRCLE_TIME);
        circleProgressbar.setCountdownProgressListener(CIRCLE_WHAT, new OnCircleProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                // The flag is set before refreshCircle so that refreshCircle stops the circle
                // instead of restarting it. The award result then arrives as EvVideoAwardBean,
                // which starts a new turn.
                if (what == CIRCLE_WHAT && progress == 1000) {
                    AppSwitch.CircleProgressComplete = true;
                    refreshCircle();
                    mainVideoPresenter.getVideoAward();
                }
            }
        });

        videoPlayView.setItemBtnClick(new LittleVideoListAdapter.OnItemBtnClick() {
            @Override
            public void onWxShareClick(int position, TextView tv) {
                // The tapped item's TextView is passed on so that shareSucced later knows which
                // overlay to reveal.
                share(position, tv, SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onWxFriendClick(int position, TextView tv) {
                share(position, tv, SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onDownLoadApkClick(int position) {
            }

            @Override
            public void onStimulateClick(int position) {
                //看激励视频领金豆，关闭后由赚钱页弹出奖励
                StimulateControl.getInstance().startStimulate(_Activity, 1, Constants.STIMULATE_MAIN_MONEY, false, 0);
            }

            @Override
            public void onH5LoadClick(int position) {
            }
        });

        refreshGuide();
        // Uses the same ad streaming flag that addDrawAd checks, so an ad can be cached before the
        // first page arrives.
        if (AdControl.isNeedShowAdStreaming == 1) {
            TTVideoAd.getInstance(this).loadVideoAd();
        }
        mainVideoPresenter.getVideoList(page);
    }

    @Override
    public void loadDatas() {

    }

    @OnClick(R.id.video_clickmoney)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_clickmoney:
                // A guest is sent to the login screen; a logged-in user toggles the circle
                // explanation instead.
                if (!SPModule.getAppisLogin()) {
                    ARouter.getInstance().build("/qidianhuyu/ui/LoginBActivity")
                            .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                            .navigation(getActivity());
                } else {
                    video_circle_guide.setVisibility(video_circle_guide.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 列表数据：第一页刷新，之后追加；每页末尾插入缓存好的 Draw 广告
     */
    public void showVideoList(int page, List<VideoListBean> list) {
        // The ad is appended before the list reaches the view, so it becomes the last item of the
        // page.
        addDrawAd(list);
        if (page == 1) {
            videoPlayView.refreshVideoList(list);
            //激励视频入口接在第一页之后
            mainVideoPresenter.getSimulateVideo();
        } else {
            videoPlayView.addMoreData(list);
        }
        // page advances only on a non-empty result, so an empty page is retried. For example, with
        // page at 3, an empty page 4 leaves page at 3, and the next load request asks for 4 again.
        if (!list.isEmpty()) {
            this.page = page;
        }
    }

    /**
     * Appends the incentive video entries after the current list.
     */
    public void addStimulateList(List<VideoListBean> list) {
        videoPlayView.addMoreData(list);
    }

    //信息流广告：AdControl 里缓存的广告插到本页末尾（淘豆、穿山甲轮流），用掉后预加载下一条
    private void addDrawAd(List<VideoListBean> list) {
        if (AdControl.isNeedShowAdStreaming != 1 || list.isEmpty()) {
            return;
        }
        VideoListBean adBean = new VideoListBean();
        // Type 3 is the value this method gives to ad items in the list.
        adBean.setType(3);
        int tt = -1;
        // Scans from the end toward index 0 and overwrites tt at each non-null slot, so tt ends at
        // the lowest filled index. For example, slots [null, A, B] give tt=1; an all-null array
        // leaves tt at -1.
        for (int i = AdControl.ttNativeExpressAds.length - 1; i >= 0; i--) {
            if (AdControl.ttNativeExpressAds[i] != null) {
                tt = i;
            }
        }
        // The TD ad is used when one is cached and either the last ad was not TD or no TT ad is
        // available. For example, with both cached and lastAdTD false, the TD ad is used; on the
        // next page the TT ad is used if one exists.
        if (AdControl.tdNativeAd[0] != null && (!lastAdTD || tt < 0)) {
            adBean.setTDNativeAd(AdControl.tdNativeAd[0]);
            // The slot is cleared so the same ad is not inserted twice, and a replacement load
            // starts at once.
            AdControl.tdNativeAd[0] = null;
            JwExpressDrawAd.getInstance(_Activity).loadVideoAd();
        } else if (tt >= 0) {
            adBean.setTTNativeExpressAd(AdControl.ttNativeExpressAds[tt]);
            //点穿山甲广告才砸金蛋（EvIsZkEgg），金蛋只放在它上面
            adBean.setShowEgg(true);
            AdControl.ttNativeExpressAds[tt] = null;
            TTVideoAd.getInstance(this).loadVideoAd();
        } else {
            // With nothing cached the page gets no ad, and lastAdTD keeps its old value.
            return;
        }
        lastAdTD = adBean.getTDNativeAd() != null;
        list.add(adBean);
    }

    private void share(int position, TextView masking, SHARE_MEDIA media) {
        // The overlay is stored before the share starts, because the result comes back later
        // through EvIsShareSucced.
        shareMasking = masking;
        // position indexes the view's whole list, which includes the inserted ad and incentive
        // items.
        VideoListBean bean = videoPlayView.getVideoList().get(position);
        new ShareTool().shareTo(Config.SHARE_URL, bean.getCaption(), getString(R.string.video_share_content), _Activity, media);
    }

    /**
     * 转圈：登录、视频在播、本圈奖励未在领取中时转，否则停
     */
    private void refreshCircle() {
        // This method is called on every state change, visibility change and award, so the circle
        // always reflects all four conditions together.
        if (SPModule.getAppisLogin() && isSupportVisible() && videoPlayView.isPlaying()
                && !AppSwitch.CircleProgressComplete) {
            circleProgressbar.start();
        } else {
            circleProgressbar.stop();
        }
    }

    private void refreshGuide() {
        video_circle_nologin_guide.setVisibility(SPModule.getAppisLogin() ? View.GONE : View.VISIBLE);
    }

    //+N 金豆
    public void showBeanPop(int num) {
        video_smallbeantext.setText("+" + num);
        DelayAnim.doDelayShowAnim(1500, 0, video_smallbean_layout);
    }

    //砸金蛋奖励
    public void showEggAward(int num) {
        // The count is decremented before the dialog opens, so the dialog shows the remaining
        // count; for example, 3 becomes 2.
        AppSwitch.eggCount--;
        videoPlayView.showZkEgg();
        BeanAwardDialog.with(_Activity).beanNum(num).adDescribe(AppSwitch.eggCount).show();
    }

    public void showShareAward(TextView masking, int num) {
        masking.setText(getString(R.string.video_share_done));
        masking.setVisibility(View.VISIBLE);
        showBeanPop(num);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadVideoNext(EvIsLoadVideoNext evIsLoadVideoNext) {
        // Asks for the page after the last non-empty one; page itself changes only in
        // showVideoList.
        if (evIsLoadVideoNext.isNeedNext()) {
            mainVideoPresenter.getVideoList(page + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoStateChange(EvVideoStateChange evVideoStateChange) {
        refreshCircle();
        //视频真正在播的时间累加到观看时长（H5 的 getVideoShowTime 读取）
        long now = SystemClock.elapsedRealtime();
        if (playStart > 0) {
            Constants.VIDEOSHOWTIME += now - playStart;
        }
        playStart = videoPlayView.isPlaying() ? now : 0;
    }

    /**
     * 转满一圈的奖励结果（0 为没有领到），之后重新开始一圈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoAwardBean(EvVideoAwardBean evVideoAwardBean) {
        if (evVideoAwardBean.beanNum() > 0) {
            showBeanPop(evVideoAwardBean.beanNum());
        }
        // The circle restarts even when beanNum is 0, so a failed award does not leave it stuck at
        // full.
        restartCircle();
    }

    /** 圈从 0 重新转（领过奖、登录之后） */
    private void restartCircle() {
        // The flag is cleared before refreshCircle, which refuses to start while the flag is true.
        AppSwitch.CircleProgressComplete = false;
        circleProgressbar.setProgressType(1);
        refreshCircle();
    }

    //登录成功：提示换掉，重新开始转圈
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoCircleRestart(EvIsVideoCircleRestart evIsVideoCircleRestart) {
        if (evIsVideoCircleRestart.isVideoCircleRestart()) {
            refreshGuide();
            restartCircle();
        }
    }

    //广告被点击：砸开当前广告上的金蛋
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zkEgg(EvIsZkEgg evIsZkEgg) {
        IVideoSourceModel model = videoPlayView.getCurrentModel();
        if (evIsZkEgg.isZkEgg() && model != null && model.showEgg() && AppSwitch.isEggShow()
                && !AppSwitch.AdIsClick && SPModule.getAppisLogin()) {
            // Marking the click and clearing the ad's egg before the request keeps repeated clicks
            // from smashing the same egg twice.
            AppSwitch.AdIsClick = true;
            model.setShowEgg(false);
            mainVideoPresenter.smashGoldEggs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSucced(EvIsShareSucced evIsShareSucced) {
        // 只领本页发起的分享（赚钱页的邀请分享也会发这个事件）
        if (evIsShareSucced.isShareSucced() && shareMasking != null && SPModule.getAppisLogin()) {
            mainVideoPresenter.shareReward(shareMasking);
        }
        // Cleared even when no reward is claimed, so a later share event cannot reward this older
        // overlay.
        shareMasking = null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        _Activity.showingFragment(this);
        refreshGuide();
        videoPlayView.onResume();
        // Runs last so it reads the visibility and player state set just above.
        refreshCircle();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        videoPlayView.onPause();
        // isSupportVisible is now false, so this stops the circle.
        refreshCircle();
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class tears the fragment down.
        videoPlayView.onDestroy();
        super.onDestroy();
    }
}
