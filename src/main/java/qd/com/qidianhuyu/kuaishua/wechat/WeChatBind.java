/*
 * Binds the user's account to WeChat. bindWechat checks that WeChat is installed and asks Umeng
 * for the WeChat profile. The auth listener turns that profile into JSON and sends it, with the
 * stored phone number, through BindAccountRequest.bindWeChat. The result is shown as a centred
 * toast and posted as an EvBindWechat event: 0 on success, or 1 with the message on failure.
 * bindWechat sets the activity and umShareAPI fields that the callbacks read later, so it must run
 * before any callback. The UMShareAPI is released when the request finishes, or when auth fails or
 * is cancelled.
 */
package qd.com.qidianhuyu.kuaishua.wechat;

import android.widget.Toast;

import com.google.gson.Gson;
import com.just.agentweb.LogUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.Constants;
import qd.com.library.base.activity.BaseActivity;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.ali.utils.ToastUtils;
import qd.com.qidianhuyu.kuaishua.bean.UserInfoBean;
import qd.com.qidianhuyu.kuaishua.event.EvBindWechat;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.BindAccountRequest;
import qd.com.qidianhuyu.kuaishua.utils.CheckAppInstalledUtil;

public class WeChatBind {
    private BaseActivity activity;
    private UMShareAPI umShareAPI;
    private String TAG = "WeChatBind";

    public void bindWechat(BaseActivity activity) {
        this.activity = activity;
        umShareAPI = UMShareAPI.get(activity);
        // Either check is enough: the WXAPI check for Constants.APP_ID, or a package lookup for
        // com.tencent.mm. If both fail, no auth starts and no listener callback runs.
        if (WXAPIFactory.createWXAPI(activity, Constants.APP_ID).isWXAppInstalled() || CheckAppInstalledUtil.isInstalled(activity, "com.tencent.mm")) {
            umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
        }else {
            Toast.makeText(activity, "微信未安装", Toast.LENGTH_SHORT).show();
        }
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The map keys are Umeng's profile field names. A missing key leaves that bean field
            // null, and Gson leaves null fields out by default, so the JSON then has no such
            // field.
            UserInfoBean infoBean = new UserInfoBean();
            infoBean.setNickName(data.get("name"));
            infoBean.setSex(data.get("gender"));
            infoBean.setProvince(data.get("province"));
            infoBean.setCity(data.get("city"));
            infoBean.setCountry(data.get("country"));
            infoBean.setHeadImgUrl(data.get("iconurl"));
            infoBean.setOpenId(data.get("openid"));
            Gson gson = new Gson();
            String wxUnionInfo = gson.toJson(infoBean);
            // Only WEIXIN sends a request; any other platform falls through without one.
            switch (platform) {
                case WEIXIN:
                    //调用微信绑定接口
                    BindAccountRequest.bindWeChat(activity.rxLife, wxUnionInfo, SPModule.getPhone(), 1, new RequestListener<String>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(int code, String response) {
                            LogUtils.i(TAG, "成功绑定微信");
                            ToastUtils.showInCenter(activity, "绑定成功", Toast.LENGTH_SHORT);
                            new EvBindWechat(0, "绑定成功").post();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            LogUtils.i(TAG, "微信绑定失败" + msg);
                            ToastUtils.showInCenter(activity, "微信绑定失败:" + msg, Toast.LENGTH_SHORT);
                            new EvBindWechat(1, msg).post();
                        }

                        @Override
                        public void onError(ExceptionHandle handle) {
                            LogUtils.i(TAG, "微信绑定失败" + handle.getMsg());
                            ToastUtils.showInCenter(activity, "微信绑定失败:" + handle.getMsg(), Toast.LENGTH_SHORT);
                            // Transport or parsing errors are reported the same way as server
                            // refusals: status 1 with the handle's message.
                            new EvBindWechat(1, handle.getMsg()).post();
                        }

                        @Override
                        public void onFinish() {
                            // Released once the bind request ends; an auth error or cancel
                            // releases it in the auth listener.
                            umShareAPI.release();
                        }
                    });
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // This path and onCancel release the SDK themselves, because no bind request was
            // started to release it in onFinish.
            umShareAPI.release();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            umShareAPI.release();
        }
    };
}
