/*
 * Login screen offering phone-plus-code login and WeChat login, with links to the user agreement
 * and privacy pages. Dagger fills loginPresenter in initParameter. The click handler and the UMeng
 * auth listener pass input to the presenter together with the device MAC address and the channel
 * from app meta-data. Two EventBus events drive the rest: a code request triggers
 * getPhoneAuthCode, and a successful login marks the app logged in, opens MainActivity and closes
 * this page. onDestroy stops the code field's countdown.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qd.com.library.Constants;
import qd.com.library.base.activity.BaseActivity;
import qd.com.library.sp.SPModule;
import qd.com.library.utils.StringUtils;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.utils.ToastUtils;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;
import qd.com.qidianhuyu.kuaishua.bean.UserInfoBean;
import qd.com.qidianhuyu.kuaishua.component.DaggerQdLoginComponent;
import qd.com.qidianhuyu.kuaishua.event.EvLoginIsSuccess;
import qd.com.qidianhuyu.kuaishua.event.EvLoginPhoneAuthCode;
import qd.com.qidianhuyu.kuaishua.module.dm.QdLoginModule;
import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginPresenter;
import qd.com.qidianhuyu.kuaishua.utils.CheckAppInstalledUtil;
import qd.com.qidianhuyu.kuaishua.utils.PhoneInfoUtils;
import qd.com.qidianhuyu.kuaishua.widget.AccountInputView;
import qd.com.qidianhuyu.kuaishua.widget.PasswordInputView;
import qd.com.qidianhuyu.kuaishua.widget.SubmitView;

/**
 * 手机号验证码 / 微信登录页面
 */
public class LoginActivity extends BaseActivity {
    /**
     * Both injected fields stay null until initParameter runs the Dagger component.
     */
    @Inject
    StringUtils stringUtils;
    @Inject
    LoginPresenter loginPresenter;
    //手机号
    @BindView(R.id.loginactivity_account)
    AccountInputView account;
    //验证码
    @BindView(R.id.loginactivity_password)
    public PasswordInputView passWord;
    //登录
    @BindView(R.id.loginactivity_phone_login)
    SubmitView login;
    //微信
    @BindView(R.id.loginactivity_wechat_login)
    ImageView wcLogin;
    //用户协议
    @BindView(R.id.loginactivit_user_agreement)
    TextView loginactivit_user_agreement;
    //用户隐私
    @BindView(R.id.loginactivit_user_privacy)
    TextView loginactivit_user_privacy;
    //后退
    @BindView(R.id.loginactivity_back)
    LinearLayout loginactivity_back;

    /**
     * Receives the WeChat profile requested through UMShareAPI.getPlatformInfo; only onStart and
     * onComplete act, so an error or a cancel leaves the page as it was after the "logging in"
     * toast.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.show(LoginActivity.this, "登录中");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Each bean field is copied from the platform map by key. A key missing from the map
            // becomes null in the bean, and Gson then leaves that field out of the JSON.
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setNickName(data.get("name"));
            userInfoBean.setSex(data.get("gender"));
            userInfoBean.setProvince(data.get("province"));
            userInfoBean.setCity(data.get("city"));
            userInfoBean.setCountry(data.get("country"));
            userInfoBean.setHeadImgUrl(data.get("iconurl"));
            userInfoBean.setOpenId(data.get("openid"));
            // The whole profile goes to the presenter as one JSON string, with the same MAC
            // address and channel that phone login sends.
            loginPresenter.doWXLogin(rxLife, new Gson().toJson(userInfoBean),
                    PhoneInfoUtils.getMacAddress(getApplicationContext()), getChannel());
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    public int getLayOutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void initParameter() {
        // ingect fills the @Inject fields; it has to run before any click or event reaches
        // loginPresenter.
        DaggerQdLoginComponent.builder().appComponent(getAppComponent())
                .qdLoginModule(new QdLoginModule(this)).build().ingect(this);
    }

    @Override
    public boolean getIsRegisterEventBus() {
        // Returning true asks the base activity to register this page with EventBus, which the two
        // @Subscribe methods below depend on.
        return true;
    }

    @OnClick({R.id.loginactivity_account, R.id.loginactivity_password, R.id.loginactivity_phone_login, R.id.loginactivity_wechat_login,
            R.id.loginactivit_user_agreement, R.id.loginactivit_user_privacy, R.id.loginactivity_back, R.id.loginactivity_register})
    public void onClick(View view) {
        // Clicks on the account field, the code field and the register id match no case and do
        // nothing here.
        switch (view.getId()) {
            case R.id.loginactivity_phone_login:
                // Only the code is checked here, and the phone number goes to the presenter as
                // typed. Integer.parseInt turns "0123" into 123, so leading zeros are lost, and
                // non-digit input or a value over 2147483647 throws NumberFormatException.
                if (TextUtils.isEmpty(passWord.getText())) {
                    ToastUtils.show(this, "请输入验证码");
                    break;
                }
                loginPresenter.doPhoneLogin(rxLife, account.getText(), Constants.PHONEAUTHCODE_LOGIN, Integer.parseInt(passWord.getText()),
                        PhoneInfoUtils.getMacAddress(getApplicationContext()), getChannel());
                break;
            case R.id.loginactivity_wechat_login:
                // WeChat counts as missing only when both the SDK check and the package-name check
                // say so; if either one finds it, login proceeds.
                if (!WXAPIFactory.createWXAPI(this, Constants.APP_ID).isWXAppInstalled() && !CheckAppInstalledUtil.isInstalled(this, "com.tencent.mm")) {
                    Toast.makeText(this, "微信未安装", Toast.LENGTH_SHORT).show();
                } else {
                    // The result arrives in authListener above.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            // The agreement and privacy links open the same routed WebActivity with type 0 and a
            // horizontal slide, and differ only in the page url.
            case R.id.loginactivit_user_agreement:
                //用户协议
                ARouter.getInstance().build("/qidianhuyu/ui/WebActivity")
                        .withString("url", "http://app.example/h5/userAgreement.html")
                        .withInt("type", 0).withTransition(R.anim.horizontal_in, R.anim.horizontal_out).navigation(this);
                break;
            case R.id.loginactivit_user_privacy:
                //用户隐私
                ARouter.getInstance().build("/qidianhuyu/ui/WebActivity")
                        .withString("url", "http://app.example/h5/privacyPolicy.html")
                        .withInt("type", 0).withTransition(R.anim.horizontal_in, R.anim.horizontal_out).navigation(this);
                break;
            case R.id.loginactivity_back:
                finish();
                break;
        }
    }

    /**
     * 验证码输入框的"获取验证码"
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isNeedPhoneAuthCode(EvLoginPhoneAuthCode evLoginPhoneAuthCode) {
        // An event saying no code is needed sends nothing. The phone number is read at the moment
        // the event arrives, not when the field was edited.
        if (evLoginPhoneAuthCode.isNeedPhoneAuthCode()) {
            loginPresenter.getPhoneAuthCode(rxLife, account.getText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLoginSuccess(EvLoginIsSuccess evLoginIsSuccess) {
        // A false login flag is ignored, and this page stays open.
        if (evLoginIsSuccess.isLoginSuccess()) {
            SPModule.setAppislogin(true);
            // While getAppIsFirstOpen is true, MainActivity gets jumpRule LOGINJUMPFIRST. The flag
            // is cleared right after in both branches, so every later login opens it without that
            // extra.
            if (SPModule.getAppIsFirstOpen()) {
                ARouter.getInstance().build("/qidianhuyu/ui/MainActivity")
                        .withString("jumpRule", Constants.LOGINJUMPFIRST).navigation(this);
            } else {
                ARouter.getInstance().build("/qidianhuyu/ui/MainActivity").navigation(this);
            }
            SPModule.setAppIsFirstOpen(false);
            // Finishing after navigation removes the login page from the back stack, so going back
            // from MainActivity does not return here.
            finish();
        }
    }

    private String getChannel() {
        // The TENCENT_CHANNEL meta-data value is sent with both kinds of login.
        return QiDianHuYuApplication.getAppMetaData(this, "TENCENT_CHANNEL");
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy, so it does not keep ticking against a
        // page that is gone.
        passWord.mCountDownTimer.cancel();
        super.onDestroy();
    }
}
