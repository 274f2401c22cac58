/*
 * Completes WeChat login for its fragment. It passes the WeChat data, MAC address and channel to
 * LoginRequest.doWxLogin. On success it stores the returned session in SPModule and posts
 * EvLoginIsSuccess; on failure it shows a FailDialog.
 */
package qd.com.qidianhuyu.kuaishua.presenter;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.base.presenter.BaseFragmentPresenter;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.bean.reponse.PhoneWxLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.dialog.FailDialog;
import qd.com.qidianhuyu.kuaishua.event.EvLoginIsSuccess;
import qd.com.qidianhuyu.kuaishua.fragment.WeChatLoginFragment;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.LoginRequest;

public class LoginBWxPresenter extends BaseFragmentPresenter<WeChatLoginFragment> {

    private WeChatLoginFragment weChatLoginFragment;

    public LoginBWxPresenter(WeChatLoginFragment weChatLoginFragment) {
        this.weChatLoginFragment = weChatLoginFragment;
    }

    public void doWXLogin(RxLife rxLife, String wxData, String macAddress, String channel) {
        LoginRequest.doWxLogin(rxLife, wxData, macAddress, channel, new RequestListener<PhoneWxLoginReponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, PhoneWxLoginReponseBean data) {
                // Unlike phone login, no phone number is stored here, and the invite code is read
                // with getInvite_code rather than getInvite_codes.
                SPModule.setUserId(data.getUserId());
                SPModule.setAppToken(data.getToken());
                SPModule.setInviteCode(data.getInvite_code());
                new EvLoginIsSuccess(true).post();
            }

            @Override
            public void onError(ExceptionHandle handle) {

            }

            @Override
            public void onFailed(int code, String msg) {
                // Same "##" split as phone login: each segment becomes one dialog line, and a null
                // msg passes a null array.
                String[] description = null;
                if (msg != null) {
                    description = msg.split("##");
                }
                FailDialog.with(getUI().getActivity()).setDescription(description).show();

            }

        });

    }

    /**
     * Returns the fragment given to the constructor; the onFailed dialog takes its Activity from
     * here.
     */
    @Override
    public WeChatLoginFragment getUI() {
        return weChatLoginFragment;
    }
}
