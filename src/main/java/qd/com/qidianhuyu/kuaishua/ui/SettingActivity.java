/*
 * Settings screen with logout and account-cancellation buttons; each sends a request through
 * LoginRequest, and both share one listener. On success the listener clears the stored login state
 * and posts EvExitLogin, which MainActivity handles by hiding its pops and returning to the video
 * tab. It then opens the login screen with type 0 and finishes. On failure or error it only shows
 * a toast, so the user stays on this screen.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.base.activity.BaseActivity;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.utils.ToastUtils;
import qd.com.qidianhuyu.kuaishua.event.EvExitLogin;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.LoginRequest;

/**
 * 设置：退出登录、注销账号
 */
@Route(path = "/qidianhuyu/ui/SettingActivity")
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayOutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initParameter() {
    }

    @Override
    public boolean getIsRegisterEventBus() {
        return false;
    }

    /**
     * Both ids reach this one handler, since the binding class wires each view to onClick, so the
     * branch is chosen by view id.
     */
    @OnClick({R.id.setting_logout, R.id.setting_cancel_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_logout:
                //退出登录
                LoginRequest.doExit(rxLife, exitListener);
                break;
            case R.id.setting_cancel_account:
                //注销账号
                LoginRequest.cancelAccount(rxLife, exitListener);
                break;
        }
    }

    /**
     * 成功后清空本地登录信息，通知主页，回到登录页
     */
    private RequestListener<ArrayList> exitListener = new RequestListener<ArrayList>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(int code, ArrayList data) {
            // Runs for both logout and cancellation, because both requests use this listener.
            SPModule.setCancelAccount();
            new EvExitLogin(true).post();
            ARouter.getInstance().build("/qidianhuyu/ui/LoginBActivity")
                    .withInt("type", 0)
                    .navigation(SettingActivity.this);
            // Finishing removes the settings screen, so going back from the login page does not
            // return here.
            finish();
        }

        @Override
        public void onFailed(int code, String msg) {
            // The failure message is shown as received, and nothing else changes.
            ToastUtils.show(SettingActivity.this, msg);
        }

        @Override
        public void onError(ExceptionHandle handle) {
            ToastUtils.show(SettingActivity.this, handle.getMsg());
        }

        @Override
        public void onFinish() {
        }
    };
}
