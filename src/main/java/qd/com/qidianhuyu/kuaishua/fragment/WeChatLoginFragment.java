/*
 * Runs the WeChat login screen: a click on the login button checks that WeChat is present, then
 * asks UMShareAPI for the user's WeChat profile, reported back through authListener. On a
 * completed WEIXIN authorisation, the profile fields are packed into a UserInfoBean, serialised to
 * JSON with Gson and handed to the injected presenter's doWXLogin. That call also gets the device
 * MAC address and the TENCENT_CHANNEL meta-data value. initParameter must run before any click,
 * because it creates mUMShareApi and injects loginPresenter; onDestroy releases the share API.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import qd.com.library.Constants;
import qd.com.library.base.fragment.BaseFragment;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.utils.ToastUtils;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;
import qd.com.qidianhuyu.kuaishua.bean.UserInfoBean;
import qd.com.qidianhuyu.kuaishua.component.DaggerLoginBWxComponet;
import qd.com.qidianhuyu.kuaishua.component.LoginBWxComponet;
import qd.com.qidianhuyu.kuaishua.module.dm.LoginBWxModule;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBWxPresenter;
import qd.com.qidianhuyu.kuaishua.utils.CheckAppInstalledUtil;
import qd.com.qidianhuyu.kuaishua.utils.PhoneInfoUtils;

/**
 * 微信登录界面 Fragment
 */
public class WeChatLoginFragment extends BaseFragment<LoginBWxPresenter> {
    @Inject
    LoginBWxPresenter loginPresenter;
    @BindView(R.id.fragment_wechat_login_button)
    TextView weChatLogin;
    @BindView(R.id.wechat_login_raward_pop)
    TextView wechat_login_raward_pop;
    @BindView(R.id.wechat_login_describe)
    TextView wechat_login_describe;
    LoginBWxComponet loginBWxComponet;
    private String TAG = "WeChatLoginFragment";
    private UMShareAPI mUMShareApi;

    /**
     * Receives the result of getPlatformInfo. Only onStart shows anything to the user (a toast);
     * onError and onCancel just log, so a failed or cancelled authorisation leaves the screen
     * unchanged.
     */
    private UMAuthListener authListener= new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i(TAG,"onStart--"+platform.toString());
            ToastUtils.show(_Activity,"登录中");
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.i(TAG,"onComplete--"+platform.toString());
            // Each field comes from a fixed key of the returned map, and a missing key leaves that
            // field null: a map without "city" gives a bean whose city is null.
            UserInfoBean userInfoBean=new UserInfoBean();
            userInfoBean.setNickName(data.get("name"));
            userInfoBean.setSex(data.get("gender"));
            userInfoBean.setProvince(data.get("province"));
            userInfoBean.setCity(data.get("city"));
            userInfoBean.setCountry(data.get("country"));
            userInfoBean.setHeadImgUrl(data.get("iconurl"));
            userInfoBean.setOpenId(data.get("openid"));
            Gson gson=new Gson();
            gson.toJson(data);
            String strUserInfo=gson.toJson(userInfoBean);

            // Only WEIXIN leads to a backend request; any other platform reaching this callback is
            // ignored.
            switch (platform){
                case WEIXIN:
                    String tencentChannel = QiDianHuYuApplication.getAppMetaData(_Activity, "TENCENT_CHANNEL");
                    // loginPresenter is set only by the injection in initParameter, so this line
                    // depends on that having run before the click.
                    loginPresenter.doWXLogin(_Activity.rxLife,strUserInfo, PhoneInfoUtils.getMacAddress(_Activity.getApplicationContext()), tencentChannel);//请求后台微信登录接口
                    break;
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i(TAG,"platform--"+platform.toString()+"--"+t.getMessage()+"--"+action);
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.i(TAG,"授权取消");
        }
    };
    @Override
    public void loadDatas() {

    }

    /**
     * The Bundle is empty; the fragment reads no arguments.
     */
    public static WeChatLoginFragment newInstance() {
        Bundle args = new Bundle();
        WeChatLoginFragment fragment = new WeChatLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_wechat_login;
    }

    @Override
    public void initParameter() {
        // Created here rather than at field declaration because _Activity is needed; onClick and
        // onDestroy both dereference mUMShareApi and assume this ran.
        mUMShareApi= UMShareAPI.get(_Activity);
        loginBWxComponet = DaggerLoginBWxComponet.builder()
                .appComponent(getAppComponent())
                .loginBWxModule(new LoginBWxModule(WeChatLoginFragment.this))
                .build();
        // Fills loginPresenter through the component; LoginBWxModule receives this fragment.
        loginBWxComponet.ingect(WeChatLoginFragment.this);
    }

    @Override
    public LoginBWxPresenter getFragmentPresenter() {
        // Returns null, so the presenter is reached only through the injected loginPresenter
        // field.
        return null;
    }

    @Override
    public boolean getIsRegisterEventBus() {
        return false;
    }

    @OnClick({R.id.fragment_wechat_login_button})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fragment_wechat_login_button:
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(_Activity, Constants.APP_ID);
                // The message shows only when both checks say WeChat is absent; if either the
                // WeChat SDK or the package-name lookup finds it, authorisation goes ahead.
                if (!iwxapi.isWXAppInstalled()&&!CheckAppInstalledUtil.isInstalled(_Activity,"com.tencent.mm")) {
                    Toast.makeText(_Activity,"微信未安装",Toast.LENGTH_SHORT).show();
                } else {
                    mUMShareApi.getPlatformInfo(_Activity,SHARE_MEDIA.WEIXIN,authListener);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API after the base class's own teardown.
        mUMShareApi.release();
    }
}
