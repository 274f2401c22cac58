/*
 * Hosts three root fragments (video, money and mine) in one container and keeps the bottom bar's
 * selection in step with whichever fragment is shown. initParameter injects the route extras and
 * the presenter, creates or recovers the fragments, asks the presenter for popups, and then
 * applies any requested jump. Tab changes go through showTab, which hides the old fragment and
 * records the new one through showingFragment; fragments can also call showingFragment directly.
 * Event bus messages for logout and JS-to-video switch tabs, and the back key goes first to the
 * money page.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.content.Intent;
import android.view.KeyEvent;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import javax.inject.Inject;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qd.com.library.Constants;
import qd.com.library.base.activity.BaseActivity;
import qd.com.library.base.fragment.BaseFragment;
import qd.com.library.common.Config;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.component.DaggerMainActivityComponent;
import qd.com.qidianhuyu.kuaishua.component.MainActivityComponent;
import qd.com.qidianhuyu.kuaishua.event.EvExitLogin;
import qd.com.qidianhuyu.kuaishua.event.EvJsToVideo;
import qd.com.qidianhuyu.kuaishua.fragment.MainMineFragment;
import qd.com.qidianhuyu.kuaishua.fragment.MainMoneyFragment;
import qd.com.qidianhuyu.kuaishua.fragment.MainVideoFragment;
import qd.com.qidianhuyu.kuaishua.module.dm.MainActivityModule;
import qd.com.qidianhuyu.kuaishua.presenter.activity.MainPresenter;
import qd.com.qidianhuyu.kuaishua.ui.view.Bottombar;

/**
 * 主页面：视频、赚钱、我的三个 tab，由底部 Bottombar 切换
 */
@Route(path = "/qidianhuyu/ui/MainActivity")
public class MainActivity extends BaseActivity implements Bottombar.OnBottomItemClickListener {

    @Inject
    MainPresenter mainPresenter;
    @Autowired(name = "jumpRule")
    String jumpRule;
    @Autowired(name = "type")
    int type;
    @BindView(R.id.main_bottombar)
    Bottombar bottombar;

    MainActivityComponent mainActivityComponent;

    /**
     * Indexed by FIRST, SECOND and THIRD; filled only in initParameter.
     */
    private BaseFragment[] baseFragments = new BaseFragment[3];
    private final int FIRST = 0;
    private final int SECOND = 1;
    private final int THIRD = 2;
    /**
     * 当前显示的 tab，由各 fragment 的 onSupportVisible 通过 showingFragment 告知
     */
    private ISupportFragment showingFragment;

    @Override
    public int getLayOutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean getIsRegisterEventBus() {
        // The two @Subscribe handlers below depend on event bus registration, which this flag
        // requests.
        return true;
    }

    @Override
    public void initParameter() {
        // Extras must be injected first, because the jump call at the end of this method reads
        // jumpRule and type.
        ARouter.getInstance().inject(this);
        mainActivityComponent = DaggerMainActivityComponent.builder().appComponent(getAppComponent())
                .mainActivityModule(new MainActivityModule(this)).build();
        // The presenter has to be injected before the rewardPop and getConfContent calls below.
        mainActivityComponent.ingect(this);

        // When the video fragment already exists in the fragment manager, the fragments are looked
        // up rather than added again; the other two are then fetched by class as well.
        BaseFragment baseFragment = findFragment(MainVideoFragment.class);
        if (baseFragment == null) {
            baseFragments[FIRST] = MainVideoFragment.newInstance();
            baseFragments[SECOND] = MainMoneyFragment.newInstance();
            baseFragments[THIRD] = MainMineFragment.newInstance();
            // Passing FIRST as the shown index makes the video tab visible, with the other two
            // added but hidden.
            loadMultipleRootFragment(R.id.main_fragment_container, FIRST,
                    baseFragments[FIRST],
                    baseFragments[SECOND],
                    baseFragments[THIRD]);
        } else {
            baseFragments[FIRST] = baseFragment;
            baseFragments[SECOND] = findFragment(MainMoneyFragment.class);
            baseFragments[THIRD] = findFragment(MainMineFragment.class);
        }
        // Starts as the video fragment, which is the one loadMultipleRootFragment shows.
        showingFragment = baseFragments[FIRST];
        bottombar.setOnBottomItemClickListener(this);

        //宝箱、福神卡气泡
        mainPresenter.rewardPop(rxLife);
        //活动弹窗
        mainPresenter.getConfContent(rxLife, "1");
        MainPresenter.monitorAbnormal(rxLife);
        jump(jumpRule, type);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 登录后回到这里，按当前用户刷新气泡和赚钱页
        mainPresenter.rewardPop(rxLife);
        ((MainMoneyFragment) baseFragments[SECOND]).reloadJs();
        // A missing type extra counts as 0, so only type 1 or a jumpRule equal to
        // Constants.LOGINJUMPFIRST switches to the money tab.
        jump(intent.getStringExtra("jumpRule"), intent.getIntExtra("type", 0));
    }

    /**
     * 首次登录后（jumpRule）或 H5 跳赚钱页（type 1）时切到赚钱 tab
     */
    private void jump(String jumpRule, int type) {
        // The constant is on the left of equals, so a null jumpRule simply gives false.
        if (type == 1 || Constants.LOGINJUMPFIRST.equals(jumpRule)) {
            onMoneyItemClick();
        }
    }

    private void showTab(int position) {
        // When the tab is already showing, showHideFragment is skipped, but the bar selection is
        // still refreshed below.
        if (showingFragment != baseFragments[position]) {
            showHideFragment(baseFragments[position], showingFragment);
        }
        showingFragment(baseFragments[position]);
    }

    @Override
    public void onVideoItemClick() {
        showTab(FIRST);
    }

    @Override
    public void onMoneyItemClick() {
        // Opening the money tab hides its reward pop; onUserItemClick does the same for the user
        // pop.
        bottombar.rewardPopHide();
        showTab(SECOND);
    }

    @Override
    public void onUserItemClick() {
        bottombar.userPopHide();
        showTab(THIRD);
    }

    /**
     * tab 也可能由 fragment 自己切换（我的 → 赚零花钱），底部按钮跟着当前显示的 fragment 走
     */
    @Override
    public void showingFragment(ISupportFragment fragment) {
        showingFragment = fragment;
        // Each tab passes its own pair of colours to the bar. A fragment of any other type still
        // becomes showingFragment but leaves the selection unchanged.
        if (fragment instanceof MainVideoFragment) {
            bottombar.changeButtonSelect(FIRST, "#FFFFFF", "#99FFFFFF");
        } else if (fragment instanceof MainMoneyFragment) {
            bottombar.changeButtonSelect(SECOND, "#999999", "#999999");
        } else if (fragment instanceof MainMineFragment) {
            bottombar.changeButtonSelect(THIRD, "#999999", "#333333");
        }
    }

    public void showRewardPop(String boxStates) {
        bottombar.rewardPopShow(boxStates);
    }

    public void showUserPop() {
        bottombar.userPopShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jsToVideo(EvJsToVideo evJsToVideo) {
        if (evJsToVideo.isJsToVideo()) {
            onVideoItemClick();
        }
    }

    /**
     * 退出登录/注销后回到视频 tab，用户的气泡不再显示，赚钱页重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(EvExitLogin evExitLogin) {
        if (evExitLogin.isExit()) {
            // Resets the shared Config flag as well as hiding both pops.
            Config.MAMMON_POP = false;
            bottombar.rewardPopHide();
            bottombar.userPopHide();
            ((MainMoneyFragment) baseFragments[SECOND]).reloadJs();
            onVideoItemClick();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 赚钱页的网页先处理返回键
        if (showingFragment instanceof MainMoneyFragment
                && ((MainMoneyFragment) showingFragment).onChildKeyDown(keyCode, event)) {
            // The key is consumed when the money page reports that it handled it; otherwise the
            // normal activity handling runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
