/*
 * Runs the two steps of phone login for the verification-code fragment: requesting a code, then
 * logging in with it. Results go back to the fragment passed to the constructor as toasts or a
 * FailDialog. On success, the session values are stored and an EvLoginIsSuccess event is posted.
 */
package qd.com.qidianhuyu.kuaishua.presenter;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.base.presenter.BaseFragmentPresenter;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.ali.utils.ToastUtils;
import qd.com.qidianhuyu.kuaishua.bean.reponse.PhoneLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.dialog.FailDialog;
import qd.com.qidianhuyu.kuaishua.event.EvLoginIsSuccess;
import qd.com.qidianhuyu.kuaishua.fragment.AuthCodeLoginFragment;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.LoginRequest;

public class LoginBAuthCodePresenter extends BaseFragmentPresenter<AuthCodeLoginFragment> {

    /**
     * Held directly and returned by getUI, so every callback reaches the fragment through this
     * reference.
     */
    private AuthCodeLoginFragment authCodeLoginFragment;


    public LoginBAuthCodePresenter(AuthCodeLoginFragment authCodeLoginFragment) {
        this.authCodeLoginFragment = authCodeLoginFragment;
    }

    public void getPhoneAuthCode(RxLife rxLife,String phone) {
        LoginRequest.getPhoneAuthcode(rxLife, phone, new RequestListener<String>() {

            @Override
            public void onStart() {
                // The fragment's countdown starts when the request begins, before any reply, and
                // nothing in this listener stops it if the request fails.
                getUI().passWord.mCountDownTimer.start();
            }

            @Override
            public void onSuccess(int code, String data) {
                //成功
                ToastUtils.show(getUI().getActivity(), "获取验证码成功");

            }

            @Override
            public void onError(ExceptionHandle handle) {
                // Errors caught by the request layer show the ExceptionHandle message, while
                // server-side failures in onFailed show the server's msg.
                ToastUtils.show(getUI().getActivity(), handle.getMsg());
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(getUI().getActivity(), msg);
            }

        });
    }


    /**
     * authCode is an int, so leading zeros cannot survive: a code entered as 0123 reaches
     * LoginRequest as 123.
     */
    public void doPhoneLogin(RxLife rxLife, String phone, int loginType,
                             int authCode, String macAddress, String channel) {

        LoginRequest.doPhoneLogin(rxLife, phone, loginType, authCode, macAddress, channel, new RequestListener<PhoneLoginReponseBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, PhoneLoginReponseBean data) {
                // Phone, user id, token and invite code are saved to SPModule before the event is
                // posted, so handlers of EvLoginIsSuccess that read SPModule see the new session.
                SPModule.setPhone(phone);
                SPModule.setUserId(data.getUserId());
                SPModule.setAppToken(data.getToken());
                SPModule.setInviteCode(data.getInvite_codes());
                new EvLoginIsSuccess(true).post();
            }

            @Override
            public void onError(ExceptionHandle handle) {
            }

            @Override
            public void onFailed(int code, String msg) {
                String[] description = null;
                if (msg != null) {
                    // The failure message is split on "##" into separate dialog lines, so "a##b"
                    // gives {"a", "b"}. A null msg leaves description null.
                    description = msg.split("##");
                }
                FailDialog.with(getUI().getActivity()).setDescription(description).show();

            }
        });
    }


    @Override
    public AuthCodeLoginFragment getUI() {
        return authCodeLoginFragment;
    }
}
