/*
 * Handles phone login by verification code. initParameter builds the Dagger component with a
 * module that wraps this fragment, then injects loginPresenter; the click handler and the event
 * handler both call that presenter. Tapping the submit view first checks that a code was typed. It
 * then passes the account text, the parsed code, the device MAC address and the TENCENT_CHANNEL
 * app metadata to doPhoneLogin. An EvLoginPhoneAuthCode event, handled on the main thread, can ask
 * the presenter to send a code to the same account text.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qd.com.library.Constants;
import qd.com.library.base.fragment.BaseFragment;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.utils.ToastUtils;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;
import qd.com.qidianhuyu.kuaishua.component.DaggerLoginBAuthCodeComponent;
import qd.com.qidianhuyu.kuaishua.component.LoginBAuthCodeComponent;
import qd.com.qidianhuyu.kuaishua.event.EvLoginPhoneAuthCode;
import qd.com.qidianhuyu.kuaishua.module.dm.LoginBAuthCodeModule;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBAuthCodePresenter;
import qd.com.qidianhuyu.kuaishua.utils.PhoneInfoUtils;
import qd.com.qidianhuyu.kuaishua.widget.AccountInputView;
import qd.com.qidianhuyu.kuaishua.widget.PasswordInputView;
import qd.com.qidianhuyu.kuaishua.widget.SubmitView;

public class AuthCodeLoginFragment extends BaseFragment<LoginBAuthCodePresenter> {


    @BindView(R.id.loginfragment_account)
    AccountInputView account;

    @BindView(R.id.loginfragment_password)
    public PasswordInputView passWord;

    @BindView(R.id.loginfragment_phone_login)
    SubmitView login;

    @Inject
    LoginBAuthCodePresenter loginPresenter;

    LoginBAuthCodeComponent loginBAuthCodeComponent;


    public static AuthCodeLoginFragment newInstance() {
        Bundle bundle = new Bundle();
        AuthCodeLoginFragment fragment = new AuthCodeLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParameter() {
        // loginPresenter stays null until ingect fills it, so this has to happen before any click
        // or event reaches the handlers below.
        loginBAuthCodeComponent = DaggerLoginBAuthCodeComponent
                .builder()
                .appComponent(getAppComponent())
                .loginBAuthCodeModule(new LoginBAuthCodeModule(this))
                .build();
        loginBAuthCodeComponent.ingect(this);
    }

    @Override
    public void loadDatas() {

    }

    @OnClick({R.id.loginfragment_phone_login})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.loginfragment_phone_login:
                // The code field takes up to 6 digits; an empty one is not sent.
                if (TextUtils.isEmpty(passWord.getText())) {
                    ToastUtils.show(_Activity, "请输入验证码");
                    // Leaving the case here means an empty code field only shows the toast and
                    // sends no login request.
                    break;
                }
                // Integer.parseInt turns the typed text into an int, so leading zeros vanish
                // ("012345" is sent as 12345), and text that is not a number throws
                // NumberFormatException.
                loginPresenter.doPhoneLogin(_Activity.rxLife, account.getText(), Constants.PHONEAUTHCODE_LOGIN, Integer.parseInt(passWord.getText()), PhoneInfoUtils.getMacAddress(_Activity.getApplicationContext()), QiDianHuYuApplication.getAppMetaData(_Activity, "TENCENT_CHANNEL"));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isNeedPhoneAuthCode(EvLoginPhoneAuthCode evLoginPhoneAuthCode) {
        // Only a true flag triggers a code request; a false one is ignored.
        if (evLoginPhoneAuthCode.isNeedPhoneAuthCode()) {
            loginPresenter.getPhoneAuthCode(_Activity.rxLife, account.getText());
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_phone_login;
    }

    @Override
    public boolean getIsRegisterEventBus() {
        // Returns true because this class has an @Subscribe handler that must receive
        // EvLoginPhoneAuthCode.
        return true;
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown timer held by the password view before the base class teardown
        // runs.
        passWord.mCountDownTimer.cancel();
        super.onDestroy();
    }


    @Override
    public LoginBAuthCodePresenter getFragmentPresenter() {
        // Returns null rather than loginPresenter; this class calls its injected field directly
        // instead.
        return null;
    }
}
