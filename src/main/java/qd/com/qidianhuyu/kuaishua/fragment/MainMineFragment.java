/*
 * Profile tab of the main activity: it shows the user's name, invite code, avatar, balance and
 * today's totals, and sends taps to web pages, settings, a QQ group, a video picker or the video
 * tab. initParameter injects mainMinePresenter through Dagger and may load a banner ad into the ad
 * frame. Each time the tab becomes visible, it darkens the status bar, asks the presenter to
 * refresh and reports itself to the activity. User data reaches the views through
 * EvUserInfoSuccess events handled on the main thread. Config.MAMMON_POP, which a card tap clears,
 * decides whether the card's pop label shows.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.leaf.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import javax.inject.Inject;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qd.com.library.Constants;
import qd.com.library.base.fragment.BaseFragment;
import qd.com.library.common.Config;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;
import qd.com.qidianhuyu.kuaishua.ad.tencent.TencentBannerAd;
import qd.com.qidianhuyu.kuaishua.ad.toutiao.TTMineBannerAd;
import qd.com.qidianhuyu.kuaishua.ad.utils.DictUtils;
import qd.com.qidianhuyu.kuaishua.ali.utils.image.ImageLoaderImpl;
import qd.com.qidianhuyu.kuaishua.ali.utils.image.ImageLoaderOptions;
import qd.com.qidianhuyu.kuaishua.bean.reponse.MineInfoReponseBean;
import qd.com.qidianhuyu.kuaishua.component.DaggerMainMineComponent;
import qd.com.qidianhuyu.kuaishua.component.MainMineComponent;
import qd.com.qidianhuyu.kuaishua.dialog.UpdateProgressDialog;
import qd.com.qidianhuyu.kuaishua.event.EvUserInfoSuccess;
import qd.com.qidianhuyu.kuaishua.module.dm.MainMineModule;
import qd.com.qidianhuyu.kuaishua.presenter.MainMinePresenter;
import qd.com.qidianhuyu.kuaishua.qq.QQ_Service;

public class MainMineFragment extends BaseFragment<MainMinePresenter> {

    /**
     * Null until initParameter runs ingect; onSupportVisible and getFragmentPresenter both depend
     * on it being set.
     */
    @Inject
    MainMinePresenter mainMinePresenter;

    @BindView(R.id.mingactivity_head)
    RoundedImageView mingactivity_head;

    @BindView(R.id.mineactivity_putview)
    TextView mineactivity_putview; //修改头像

    @BindView(R.id.mineactivity_minemore)
    TextView mineactivity_minemore; //点击查看

    @BindView(R.id.mineactivity_name)
    TextView mineactivity_minename; //昵称

    @BindView(R.id.mineactivity_invitecode)
    TextView mineactivity_invitecode; //invite code

    @BindView(R.id.mineactivity_setting)
    ImageView mineactivity_setting; //设置

    @BindView(R.id.mineactivity_mammon_card)
    ImageView mineactivity_mammon_card; //福神卡


    @BindView(R.id.mineactivity_myvideo)
    TextView mineactivity_myvideo; //我的视频


    @BindView(R.id.mineactivity_minebeans)
    TextView mineactivity_minebeans; //视频币总数

    @BindView(R.id.mingactivity_minebeans_layout)
    LinearLayout mingactivity_minebeans_layout;

    @BindView(R.id.mineactivity_todaybeans)
    TextView mineactivity_todaybeans; //今天获取视频币

    @BindView(R.id.mineactivity_adimage)
    FrameLayout mineactivity_adimage; //广告

    @BindView(R.id.mineactivity_withdraw)
    TextView mineactivity_withdraw; //提现

    @BindView(R.id.mingactivity_todaybeans_layout)
    LinearLayout mingactivity_todaybeans_layout;


    @BindView(R.id.mineactivity_minecallfriend)
    ImageView mineactivity_minecallfriend; //邀请好友

    @BindView(R.id.mineactivity_service)
    ImageView mineactivity_service; //加入qq群

    @BindView(R.id.mineactivity_todayvideo)
    TextView todayvideo;

    @BindView(R.id.mineactivity_mammon_pop)
    TextView mineactivity_mammon_pop;


    @BindView(R.id.mineactivity_minesmallmoney)
    ImageView mineactivity_minesmallmoney; //赚零花耐


    MainMineComponent mainMineComponent;

    /**
     * Request code that ties the picker started in onClick to the result checked in
     * onActivityResult.
     */
    private int GETIMG = 1001;


    public static MainMineFragment newInstance() {
        Bundle bundle = new Bundle();
        MainMineFragment fragment = new MainMineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One handler serves every listed id; an id in this annotation without a matching case below
     * would do nothing.
     */
    @OnClick({R.id.mineactivity_setting, R.id.mineactivity_withdraw, R.id.mineactivity_minecallfriend, R.id.mineactivity_minesmallmoney,
            R.id.mineactivity_minemore, R.id.mineactivity_putview, R.id.mineactivity_adimage, R.id.mineactivity_mammon_card,
            R.id.mingactivity_minebeans_layout, R.id.mingactivity_todaybeans_layout, R.id.mineactivity_service})
    public void onClick(View v) {


        switch (v.getId()) {
            // Both texts open the system picker over external video media and wait for a result
            // under GETIMG.
            case R.id.mineactivity_minemore:
            case R.id.mineactivity_putview:
                Intent albumsIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(albumsIntent, GETIMG);

                break;
            case R.id.mineactivity_mammon_card:
                // Clearing the flag before navigating means the next onSupportVisible hides the
                // pop label.
                Config.MAMMON_POP = false;
                ARouter.getInstance()
                        .build("/qidianhuyu/ui/WebActivity")
                        .withString("url", "http://svideo.example/h5/cardCollecting.html")
                        .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                        .navigation(getActivity());

                break;
            case R.id.mineactivity_withdraw:
            // The withdraw text and both bean layouts all lead to the same withdraw page.
            case R.id.mingactivity_minebeans_layout:
            case R.id.mingactivity_todaybeans_layout:
                ARouter.getInstance()
                        .build("/qidianhuyu/ui/WebActivity")
                        .withString("url", "http://svideo.example/h5/withdraw.html")
                        .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                        .navigation(getActivity());
                break;
            case R.id.mineactivity_setting:


                ARouter.getInstance()
                        .build("/qidianhuyu/ui/SettingActivity")
                        .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                        .navigation(getActivity());
                break;
            case R.id.mineactivity_minecallfriend:

                ARouter.getInstance()
                        .build("/qidianhuyu/ui/WebActivity")
                        .withString("url", "http://svideo.example/h5/invite.html")
                        .withInt("type", 1)
                        .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                        .navigation(getActivity());


                break;

            case R.id.mineactivity_service:
                // Delegates to QQ_Service with the activity, a fixed group string and
                // Constants.TOUCHUSNATIVE.
                QQ_Service.joinQQ(_Activity, "100000000", Constants.TOUCHUSNATIVE);

                break;

            case R.id.mineactivity_minesmallmoney:
                // Shows the MainVideoFragment instance already on the fragment stack and hides
                // this one, instead of creating a new fragment.
                showHideFragment(findFragment(MainVideoFragment.class), this);
                break;
        }
    }

    @Override
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        super.showHideFragment(showFragment, hideFragment);
    }

    @Override
    public void initParameter() {
        mainMineComponent = DaggerMainMineComponent
                .builder()
                .appComponent(getAppComponent())
                .mainMineModule(new MainMineModule(this))
                .build();
        mainMineComponent.ingect(this);

        //展示广告
        int bannerAdChannelId = DictUtils.getInstance().getBannerAdChannelId();
        // The dictionary channel id picks the ad network, and both branches also require
        // AdControl.isNeedShowBanner == 1; any other combination loads no banner here.
        if (bannerAdChannelId == Constants.TOUTIAO_BANNERAD && AdControl.isNeedShowBanner == 1) {
            Log.i("StimulateControl", "头条banner");
            TTMineBannerAd.getInstance(_Activity).loadAd(mineactivity_adimage, getUnifiedBannerLayoutParams());
        } else if (bannerAdChannelId == Constants.TENCENT_BANNERAD && AdControl.isNeedShowBanner == 1) {
            Log.i("StimulateControl", "腾讯banner");
            // loadTencentBannerAd returns an object, and its loadAD call is what starts the
            // request.
            TencentBannerAd.getInstance(_Activity).loadTencentBannerAd(mineactivity_adimage, getUnifiedBannerLayoutParams()).loadAD();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_mine;
    }


    @Override
    public boolean getIsRegisterEventBus() {
        return true;
    }


    @Override
    public MainMinePresenter getFragmentPresenter() {
        // Returns the injected presenter, so the result is null until initParameter has run.
        return mainMinePresenter;
    }

    @Override
    public void loadDatas() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoSuccess(EvUserInfoSuccess evUserInfoSuccess) {

        MineInfoReponseBean mineInfoBean = evUserInfoSuccess.userInfoSuccess();
        // A null bean leaves every view showing its previous values.
        if (mineInfoBean != null) {
            mineactivity_minename.setText(mineInfoBean.getUsername());
            // The code is appended to a fixed label; for example, code AB12 shows "邀请码: AB12".
            mineactivity_invitecode.setText("邀请码: " + mineInfoBean.getInvite_code());
            //加载图片
            ImageLoaderImpl imageLoader = new ImageLoaderImpl();
            // Loads the avatar as a bitmap, shows qd_share_logo as the placeholder until it
            // arrives, and uses a thumbnail factor of 0.1f.
            ImageLoaderOptions imageLoaderOptions = new ImageLoaderOptions.Builder()
                    .asBitmap(true)
                    .placeholder(R.mipmap.qd_share_logo)
                    .thumbnail(0.1f)
                    .build();
            imageLoader.loadImage(_Activity, mineInfoBean.getHead_photo_url(), imageLoaderOptions)
                    .into(mingactivity_head);

            //金豆
            mineactivity_minebeans.setText(String.valueOf(mineInfoBean.getBalance()));
            //今天获取金豆
            mineactivity_todaybeans.setText(mineInfoBean.getTodayBean());

            //今天观看视频
            todayvideo.setText(mineInfoBean.getTodayViewMin() + "分钟");

        }
    }


    @Override
    public void onResume() {

        super.onResume();
    }


    /**
     * Called each time this fragment becomes visible to the user, including after showHideFragment
     * switches back to it.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        StatusBarUtil.setDarkMode(_Activity);

        // Refreshes on every visibility, not just the first, so returning to this tab reloads the
        // profile.
        mainMinePresenter.refreshData();

        //通知mainactivity
        _Activity.showingFragment(this);

        // Re-read on every visibility, so a flag cleared by a card tap hides the label once this
        // tab shows again.
        if (Config.MAMMON_POP) {
            //出现
            mineactivity_mammon_pop.setVisibility(View.VISIBLE);
        } else {
            //不出现
            mineactivity_mammon_pop.setVisibility(View.GONE);
        }


    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }


    /**
     * 获取广告需要设置的尺寸
     */
    public ViewGroup.LayoutParams getUnifiedBannerLayoutParams() {
        // The banner fills the screen width at a 6.4:1 ratio; for example, a width of 1080 px
        // gives a height of round(1080 / 6.4) = round(168.75) = 169.
        Point screenSize = new Point();
        _Activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a different request code falls through without doing anything.
        if (requestCode == GETIMG && resultCode == Activity.RESULT_OK) {

            // A successful result without an Intent returns before the dialog is shown.
            if (data == null) {
                return;
            }


            UpdateProgressDialog.with(_Activity)
                    .show();
        }
    }

}
