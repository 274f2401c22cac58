/*
 * Handles the login screen's network calls: requesting a phone auth code, logging in by phone, and
 * logging in with WX data, each passed to LoginRequest with a RequestListener. Both login paths
 * store the returned user id, app token and invite code in SPModule. They then post
 * EvLoginIsSuccess(true), so whatever subscribes to that event decides what happens next. The
 * LoginActivity held here, returned by getUI, supplies the countdown timer and the Context for
 * toasts.
 */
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
                // The countdown starts in onStart, when the request begins, so it runs whether or
                // not the code request later succeeds. getUI().passWord and its timer must already
                // exist by then.
                getUI().passWord.mCountDownTimer.start();
            }

            @Override
            public void onSuccess(int code, String data) {
                ToastUtils.show(getUI(),"获取验证码成功");
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * loginType, authCode, macAddress and channel go straight to LoginRequest. Only phone is kept
     * locally, and it is saved only on success.
     */
    public void doPhoneLogin(RxLife rxLife, String phone, int loginType, int authCode, String macAddress, String channel){

        LoginRequest.doPhoneLogin(rxLife, phone, loginType, authCode, macAddress, channel, new RequestListener<PhoneLoginReponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, PhoneLoginReponseBean data) {
                // The phone number comes from the method argument, not the response. All session
                // fields are written before the event is posted, so its handlers run after
                // SPModule holds the new values.
                SPModule.setPhone(phone);
                SPModule.setUserId(data.getUserId());
                SPModule.setAppToken(data.getToken());
                SPModule.setInviteCode(data.getInvite_codes());
                new EvLoginIsSuccess(true).post();

            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }

            // On this path a failure or error shows no toast, unlike doWXLogin, which shows the
            // server message on failure.
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void doWXLogin(RxLife rxLife,String wxData,String macAddress,String channel){
        LoginRequest.doWxLogin(rxLife, wxData, macAddress, channel, new RequestListener<PhoneWxLoginReponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, PhoneWxLoginReponseBean data) {
                // Unlike the phone path, no phone number is stored here, and the invite code comes
                // from getInvite_code rather than getInvite_codes.
                SPModule.setUserId(data.getUserId());
                SPModule.setAppToken(data.getToken());
                SPModule.setInviteCode(data.getInvite_code());
                new EvLoginIsSuccess(true).post();
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(getUI(),msg);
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
