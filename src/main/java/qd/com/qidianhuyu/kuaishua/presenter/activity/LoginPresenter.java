package qd.com.qidianhuyu.kuaishua.presenter.activity;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.base.presenter.BasePresenter;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.ali.utils.ToastUtils;
import qd.com.qidianhuyu.kuaishua.bean.reponse.PhoneLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.PhoneWxLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.event.EvLoginIsSuccess;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.LoginRequest;
import qd.com.qidianhuyu.kuaishua.ui.LoginActivity;

public class LoginPresenter extends BasePresenter<LoginActivity> {
    private LoginActivity loginActivity;

    public LoginPresenter(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public void getPhoneAuthCode(RxLife rxLife,String phone){
        LoginRequest.getPhoneAuthcode(rxLife, phone, new RequestListener<String>() {
            @Override
            public void onStart() {
                // The countdown starts when the request starts, not on success. The resend wait
                // therefore runs even if the code request fails, and such failures show nothing to
                // the user.
                getUI().passWord.mCountDownTimer.start();
            }

            @Override
            public void onSuccess(int i, String s) {
                ToastUtils.show(getUI(),"获取验证码成功");
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }

            @Override
            public void onFailed(int i, String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void doPhoneLogin(RxLife rxLife, String phone, int type, int check, String authcode, String invitecode){

        LoginRequest.doPhoneLogin(rxLife, phone, type, check, authcode, invitecode, new RequestListener<PhoneLoginReponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int i, PhoneLoginReponseBean s) {
                // The stored phone is the number passed in, not a value taken from the response.
                SPModule.setPhone(phone);
                SPModule.setUserId(s.getUserId());
                SPModule.setAppToken(s.getToken());
                SPModule.setInviteCode(s.getInvite_codes());
                // The event is posted only after every login value is stored, so subscribers
                // reading SPModule see the new user and token.
                new EvLoginIsSuccess(true).post();

            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }

            @Override
            public void onFailed(int i, String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void doWXLogin(RxLife rxLife,String openid,String unionid,String refreshToken){
        LoginRequest.doWxLogin(rxLife, openid, unionid, refreshToken, new RequestListener<PhoneWxLoginReponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int i, PhoneWxLoginReponseBean s) {
                // Unlike phone login, WeChat login stores no phone number. Only user id, token and
                // invite code are saved before the event is posted.
                SPModule.setUserId(s.getUserId());
                SPModule.setAppToken(s.getToken());
                SPModule.setInviteCode(s.getInvite_code());
                new EvLoginIsSuccess(true).post();
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }

            @Override
            public void onFailed(int i, String s) {
                // Only a WeChat login rejected by the server shows its message. Errors here and
                // all phone-login failures stay silent.
                ToastUtils.show(getUI(),s);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public LoginActivity getUI() {
        return loginActivity;
    }
}
