/*
 * Runs the splash screen: it starts the login, share-link and ad-config requests and preloads
 * other ad types, then moves to MainActivity and finishes itself. The ad-config reply decides the
 * path: it either starts an open-screen ad with a 3000 ms timeout or moves on at once. A failed
 * reply starts a fallback splash ad instead. Two flags shared by the callbacks gate the move:
 * forceGoMain is true only while the page is resumed, and adForward is true once moving on is
 * allowed. goToMainActivity needs both, so whichever of onResume, the ad-finish event or the
 * timeout comes last performs the move.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.leaf.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.base.activity.BaseActivity;
import qd.com.library.common.Config;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;
import qd.com.qidianhuyu.kuaishua.ad.td.JwExpressDrawAd;
import qd.com.qidianhuyu.kuaishua.ad.td.JwOpenScreenAd;
import qd.com.qidianhuyu.kuaishua.ad.toutiao.TTBannerAd;
import qd.com.qidianhuyu.kuaishua.ad.toutiao.TTOpenScreenAd;
import qd.com.qidianhuyu.kuaishua.ad.toutiao.TTVideoPre;
import qd.com.qidianhuyu.kuaishua.ad.utils.DictUtils;
import qd.com.qidianhuyu.kuaishua.ali.utils.ToastUtils;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;
import qd.com.qidianhuyu.kuaishua.bean.reponse.AdShowReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.KeepLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.UserShareUrlReponseBean;
import qd.com.qidianhuyu.kuaishua.event.EvOpenAdFinish;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.LoginRequest;
import qd.com.qidianhuyu.kuaishua.module.model.ShareRequest;
import qd.com.qidianhuyu.kuaishua.utils.WeakHandler;

/**
 * APP启动页面
 */
public class LauncherActivity extends BaseActivity implements WeakHandler.IHandler {

    private String TAG = "HHHH";

    /**
     * Delay in milliseconds passed to sendEmptyMessageDelayed. MSG_GO_MAIN is then handled 3 s
     * after the open-screen ad starts loading.
     */
    private static final int AD_TIME_OUT = 3000;
    //判断广告是否加载完成
    private boolean mHasLoaded;
    //广告超时跳主页的消息
    private static final int MSG_GO_MAIN = 1;

    @BindView(R.id.launcher_activity_ad)
    FrameLayout mAdContainer;
    @BindView(R.id.launcher_bottom_layout)
    RelativeLayout btLogoContainer;

    /**
     * Inflated with a null root, so this view is not attached anywhere here; it goes to both
     * open-screen ad loaders.
     */
    private View bottomView;

    /**
     * Lets the open-screen ad loader tell the page whether it may move on. Setting the flag
     * through it does not navigate by itself; the move happens the next time goToMainActivity
     * runs.
     */
    public interface AdForwardCallback {
        void adForward(boolean isForward);
    }

    private AdForwardCallback adForwardCallback;

    @Override
    public boolean getIsRegisterEventBus() {
        // Paired with the EventBus unregister in onDestroy, so isAdFinish can receive
        // EvOpenAdFinish.
        return true;
    }

    @Override
    public void initParameter() {
        Log.i("TimeBuried", "i------->" + System.currentTimeMillis());
        bottomView = LayoutInflater.from(this).inflate(R.layout.openad_bottom_bg, null, true);
        // The ad-config request goes first because its reply decides whether the page waits for an
        // ad or moves on.
        getAdShowPe();
        //视频激励广告
        TTVideoPre.getInstance(this).loadVideoAd();
        //极微自渲染
        JwExpressDrawAd.getInstance(this).loadVideoAd();
        //头条横幅
        TTBannerAd.getInstance(this, null).loadAd();

        //保持登陆
        keepLogin();
        //获取分享链接
        getInviteUrl();

        // The Jw ad loader reports through this whether the page may move on; forwardToMain (no ad
        // wanted, an ad-finish event, the timeout) allows it too.
        adForwardCallback = new AdForwardCallback() {
            @Override
            public void adForward(boolean isForward) {
                adForward = isForward;
            }
        };
    }

    @Override
    public int getLayOutId() {
        // Sets the status bar to white with dark icons before the layout id is handed back.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setDarkMode(this);
        return R.layout.activity_qd_launcher;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAdFinish(EvOpenAdFinish evOpenAdFinish) {

        // Events carrying false are ignored. A true event sets mHasLoaded so the pending timeout
        // in handleMsg does nothing, then allows the move to MainActivity.
        if (evOpenAdFinish.isAdFinish()) {
            mHasLoaded = evOpenAdFinish.isAdFinish();
            forwardToMain();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks navigation while the page is in the background; onResume sets this back and
        // retries.
        forceGoMain = false;
    }


    /**
     * 保持登陆
     */
    private void keepLogin() {

        // Sends the channel value read from the app meta-data key TENCENT_CHANNEL. A returned
        // token is saved for later requests. A failure shows its message as a toast, and an error
        // is only logged.
        LoginRequest.keepLogin(rxLife, QiDianHuYuApplication.getAppMetaData(this, "TENCENT_CHANNEL"), new RequestListener<KeepLoginReponseBean>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, KeepLoginReponseBean data) {
                Log.i("KEEPLOGIN", "保持登陆成功token:" + data.getToken());
                //保存token到本地
                SPModule.setAppToken(data.getToken());
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(LauncherActivity.this, msg);
                Log.d("KEEPLOGIN", msg);
            }

            @Override
            public void onError(ExceptionHandle e) {
                Log.d("KEEPLOGIN", e.getMsg());
            }
        });
    }

    /**
     * 获取广告配置
     */
    private void getAdShowPe() {

        LoginRequest.getAdShowPe(rxLife, new RequestListener<AdShowReponseBean>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, AdShowReponseBean data) {

                // These flags are read as 1 meaning "show"; only the open-screen value is tested
                // here.
                AdControl.isNeedShowAdOpenScreen = data.getOpenScreen();
                AdControl.isNeedShowAdStreaming = data.getStreaming();
                AdControl.isNeedShowAdScreen = data.getScreen();
                AdControl.isNeedShowBanner = data.getOpenScreen();

                // Clears the old probabilities before rebuilding each ad type's channel choice. A
                // missing rule bean passes null for that type.
                DictUtils.clearProb();
                //初始化广告随机数
                DictUtils.createOpenAdChannelId(data.getOpenAdRuleBean() == null ? null : data.getOpenAdRuleBean().getAdProbNum());//开屏
                DictUtils.createStimulateChannelId(data.getStimulateAdRuleBean() == null ? null : data.getStimulateAdRuleBean().getAdProbNum());//激励
                DictUtils.createDrawAdChannelId(data.getDrawAdRuleBean() == null ? null : data.getDrawAdRuleBean().getAdProbNum());
                DictUtils.createInsertAdChannelId(data.getInsertAdRuleBean() == null ? null : data.getInsertAdRuleBean().getAdProbNum());
                DictUtils.createBannerAdChannelId(data.getBannerAdRuleBean() == null ? null : data.getBannerAdRuleBean().getAdProbNum());//横幅

                // Example: the flag is 1 and the ad never reports finishing. At 3000 ms handleMsg
                // finds mHasLoaded false and calls forwardToMain. If the page is resumed, it opens
                // MainActivity then; otherwise it waits for onResume.
                if (AdControl.isNeedShowAdOpenScreen == 1) {
                    //只在开屏这里最长延迟3秒钟
                    mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
                    //开屏广告随机数
                    DictUtils.getInstance().getOpenAdChannelId();
                    //开屏跳转到主页
                    JwOpenScreenAd.getInstance().loadOpenAd(LauncherActivity.this, mAdContainer, mHandler,
                            btLogoContainer, bottomView, adForwardCallback);
                } else {
                    //跳转到主页
                    forwardToMain();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.i("OKH", "开屏广告:" + msg);
                // The fallback ad gets the handler but no timeout message, because MSG_GO_MAIN is
                // only scheduled in the success path above.
                TTOpenScreenAd.getInstance().loadSplashAd(LauncherActivity.this, mAdContainer, mHandler,
                        btLogoContainer, bottomView);
            }

            @Override
            public void onError(ExceptionHandle e) {
                TTOpenScreenAd.getInstance().loadSplashAd(LauncherActivity.this, mAdContainer, mHandler,
                        btLogoContainer, bottomView);
            }
        });
    }

    /**
     * 获取分享链接
     */
    private void getInviteUrl() {

        ShareRequest.userShareUrl(rxLife, new RequestListener<UserShareUrlReponseBean>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(int code, UserShareUrlReponseBean data) {
                // Stored in a global config. On failure or error the previous SHARE_URL value is
                // kept.
                Config.SHARE_URL = data.getShare_url();
            }

            @Override
            public void onError(ExceptionHandle e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the front can complete a move that was already allowed while the page was
        // paused.
        forceGoMain = true;
        goToMainActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key events so they cannot leave the splash screen; other keys get
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //do nothing
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            //do nothing
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean forceGoMain = false;//防止广告未加载成功就调到开屏

    /**
     * Set by forwardToMain or by adForwardCallback; it is never reset in the code shown.
     */
    private boolean adForward = false;

    /**
     * 跳转到主页
     */
    private void goToMainActivity() {
        if (forceGoMain && adForward) {
            // Cleared before navigating so a later call, such as the timeout after the finish
            // event, cannot open MainActivity a second time.
            forceGoMain = false;
            ARouter.getInstance().build("/qidianhuyu/ui/MainActivity")
                    .withTransition(R.anim.splash_fade_in, R.anim.splash_fade_out).navigation(this);
            // Removes the splash page so back from MainActivity does not return here.
            this.finish();
        }
    }

    /**
     * Where the page may go on without the Jw ad's word (no ad wanted, ad finished, timeout).
     */
    private void forwardToMain() {
        adForward = true;
        goToMainActivity();
    }

    /**
     * Passed to the ad loaders and delivers MSG_GO_MAIN to handleMsg.
     */
    private final WeakHandler mHandler = new WeakHandler(this);

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_GO_MAIN) {
            // Runs 3000 ms after the open-screen ad starts loading and is skipped once an
            // EvOpenAdFinish with true has arrived. The timeout lets the page move on like the ad
            // would; goToMainActivity still waits for the page to be resumed.
            if (!mHasLoaded) {
                Log.d(TAG, "广告超时，跳主页");
                forwardToMain();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //EventBus 解绑
        EventBus.getDefault().unregister(this);
        // Ends the lifecycle object handed to every request above.
        rxLife.destroy();
    }

    @Override
    public void finish() {
        super.finish();
    }


}
