/*
 * Sends an invitation code through LoginRequest and reports the result with toasts on the
 * LoginBActivity given to the constructor, which getUI returns and the callbacks use as the toast
 * Context.
 */
package qd.com.qidianhuyu.kuaishua.presenter.activity;

import android.widget.Toast;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.base.presenter.BasePresenter;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.LoginRequest;
import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity;

public class LoginBPresenter extends BasePresenter<LoginBActivity> {
    private LoginBActivity loginActivity;

    public LoginBPresenter(LoginBActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public LoginBActivity getUI() {
        return loginActivity;
    }

    /**
     * On success a fixed confirmation toast is shown. On failure the server's msg is shown
     * unchanged. onStart, onError and onFinish leave the screen as it is, so an error produces no
     * message.
     */
    public void sendInvitedCode(RxLife rxLife,String code){
        LoginRequest.sendInvitedCode(rxLife, code, new RequestListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, String data) {
                Toast.makeText(getUI(),"邀请成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ExceptionHandle exceptionHandle) {

            }

            @Override
            public void onFailed(int code, String msg) {
                Toast.makeText(getUI(),msg,Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
