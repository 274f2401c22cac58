/*
 * Runs a one-tap phone-number login through the PhoneNumberAuthHelper SDK and exchanges the
 * resulting token for an app session. A single shared instance is set up by init, which builds the
 * token listener, registers it, configures the authorization page's custom views and styling
 * through configLoginTokenPort, and then requests a login token. A successful token result hides
 * the SDK loading state and passes the token to doLogin. The server's answer either saves the user
 * id, app token and invite code and posts a login event, or shows a failure dialog or toast. A
 * WeChat button and one SDK control code on the page open LoginBActivity instead.
 */
package qd.com.qidianhuyu.kuaishua.ui.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.common.Config;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.bean.reponse.QuickLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.dialog.FailDialog;
import qd.com.qidianhuyu.kuaishua.event.EvLoginIsSuccess;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.manager.ActivityManager;
import qd.com.qidianhuyu.kuaishua.module.model.LoginRequest;
import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity;

public class OauthActivity {
    private Activity activity;

    private TokenResultListener mTokenListener;
    /**
     * Created eagerly and returned by getInstance; every init call overwrites the activity,
     * helper, listener and RxLife on this one object, so later callbacks use the latest caller's
     * activity.
     */
    private static OauthActivity sInstance = new OauthActivity();
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    /**
     * Result of the SDK environment check made in init; it is logged and does not gate the token
     * request.
     */
    private boolean checkRet;

    private ImageView wechatLogin;
    /**
     * Last token taken from a token result; set for code 600000 and for any other parsed code
     * except 600001.
     */
    private String token;

    /**
     * Lifetime handle passed to the login request; recreated on every init and again after each
     * request finishes.
     */
    private RxLife rxLife;

    public static OauthActivity getInstance() {
        return sInstance;
    }

    /**
     * Installs the listener, page config and click listener, all of which capture the given
     * activity and loginListern, then starts the flow with the token request at the end;
     * loginListern is only called from onTokenFailed.
     */
    public void init(Activity activity, LoginBActivity.FailQuickLoginListern loginListern) {

        this.activity = activity;
        rxLife = RxLife.create();
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(activity, mTokenListener);
        // Supplies the SDK credentials from Config before the environment check and token request
        // below.
        mAlicomAuthHelper.setAuthSDKInfo(Config.OAUTH);

        mTokenListener = new TokenResultListener() {

            @Override
            public void onTokenSuccess(final String ret) {
                // The result is handled on the activity's UI thread, where hiding the loading
                // state, doLogin and the page operations run.
                activity.runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void run() {
                        Log.e("wangjie", "onTokenSuccess");
                        TokenRet tokenRet = null;
                        try {
                            // A parse failure leaves tokenRet null, and a null result matches
                            // neither branch below, so nothing happens.
                            tokenRet = JSON.parseObject(ret, TokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.i("wangjie", "code---->" + (tokenRet != null ? tokenRet.getCode() : null));
                        if (tokenRet != null && "600000".equals(tokenRet.getCode())) {//获取登录token成功
                            Log.i("wangjie", "600000-----");
                            token = tokenRet.getToken();
                            mAlicomAuthHelper.hideLoginLoading();
                            //用返回的token发起登录请求
                            doLogin(token);
                        } else if (tokenRet != null && !("600001".equals(tokenRet.getCode()))) {
                            // Any parsed code other than 600000 and 600001 still records the
                            // returned token, but no login is started.
                            token = tokenRet.getToken();
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(final String ret) {
                Log.e("wangjie", "onTokenFailed:" + ret);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loading state is hidden first, whatever the failure is.
                        mAlicomAuthHelper.hideLoginLoading();
                        Log.e("wangjie", "onTokenSuccess:" + ret);
                        TokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(ret, TokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        // Codes 700000 to 700004 only show the SDK's message; every other code,
                        // and a result that failed to parse, reports through failQuickLogin when a
                        // listener was given.
                        if (tokenRet != null && (tokenRet.getCode().equals("700000") || tokenRet.getCode().equals("700001")
                                || tokenRet.getCode().equals("700002") || tokenRet.getCode().equals("700003")
                                || tokenRet.getCode().equals("700004"))) {
                            Toast.makeText(activity, tokenRet.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            if (loginListern != null) {
                                loginListern.failQuickLogin();

                            }
                        }
                    }
                });
            }
        };

        checkRet = mAlicomAuthHelper.checkEnvAvailable();
        Log.i("wangjie", "checkRet----->" + checkRet);
        // The token listener built above is registered here, before the token request.
        mAlicomAuthHelper.setAuthListener(mTokenListener);
        mAlicomAuthHelper.setLoggerEnable(false);
        // The page's custom views and styling are set before getLoginToken shows the page.
        configLoginTokenPort();
        // Asks the SDK for a login token with a timeout of 2000; the outcome arrives in
        // mTokenListener.
        mAlicomAuthHelper.getLoginToken(activity, 2000);

        mAlicomAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, JSONObject jsonObject) {
                String tip= "OnUIControlClick:code=" + code
                        + ", jsonObj=" + (jsonObject == null ? "" : jsonObject.toJSONString());
                Log.e("authSDK", tip);
                // Control code 700001 opens LoginBActivity with type 1; other codes are only
                // logged.
                if (code.equals("700001")) {
                    ARouter.getInstance().build("/qidianhuyu/ui/LoginBActivity").withInt("type",1).navigation(activity);
                }
            }
        });
    }

    private void configLoginTokenPort() {
        // Clears custom views registered by an earlier call so that a repeated init does not stack
        // them.
        mAlicomAuthHelper.removeAuthRegisterXmlConfig();
        mAlicomAuthHelper.removeAuthRegisterViewConfig();
        // The first layout holds the oauth_wechat button, which opens LoginBActivity with type 0.
        mAlicomAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.oauth_wechat, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.oauth_wechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/qidianhuyu/ui/LoginBActivity").withInt("type", 0).navigation(activity);
                            }
                        });
                    }
                }).build());
        // A second layout, oauth_slogan, is added with no behavior of its own.
        mAlicomAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.oauth_slogan, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                    }
                }).build());

        // Sensor portrait by default; on SDK level exactly O the page instead takes the
        // orientation of the activity behind it.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //导航栏配置
                .setNavColor(Color.WHITE)           //导航栏颜色
                .setWebNavColor(Color.WHITE)        //协议web页面导航栏颜色
                .setWebNavTextColor(Color.BLACK)   //协议web页面导航栏文字颜色
                .setNavText("")              //导航栏文字(空: 只留返回按钮)
                .setNavReturnImgPath("qd_back_arrow") //导航栏返回按钮图标

                .setNavReturnImgWidth(9)           //导航栏返回按钮图标宽度
                .setNavReturnImgHeight(15)         //导航栏返回按钮图标高度

                //logo配置
                .setLogoImgPath("qd_logo")               //logo图标
                .setLogoWidth(60)                    //logo图标宽度
                .setLogoHeight(60)                  //logo图标高度
                .setLogoOffsetY(90)                //logo相对于导航栏的y偏移

                //号码栏配置
                .setNumFieldOffsetY(235)             //号码栏相对于导航栏y偏移
                .setLogBtnOffsetY(290)
                .setSwitchAccText("切换手机号")                //切换账号字体
                .setSwitchOffsetY(360)               //切换账号栏相对于导航栏y偏移

                //隐私栏配置
                .setAppPrivacyOne("【用户协议】", "http://app.example/h5/userAgreement.html")
                .setAppPrivacyTwo("【隐私政策】", ("http://app.example/h5/privacyPolicy.html"))
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#000000"))     //授权页面协议的颜色设置
                .setSloganText("手机号一键登录")
                .setSloganOffsetY(170)
                .setPrivacyState(true)              //隐私协议默认勾选
                .setCheckboxHidden(true)            //隐藏勾选框

                .setStatusBarColor(Color.WHITE)     //状态栏颜色
                .setLightColor(true)                //设置状态栏深色字体(区分白色状态栏)
                .setLogBtnWidth(250)             //登录按钮宽度
                .setLogBtnHeight(50)           //登录按钮高度
                .setLogBtnBackgroundPath("bg_solid_round_color_enable_radius")
                .setVendorPrivacyPrefix("【")   //协议文案左右符号修改
                .setVendorPrivacySuffix("】")   //协议文案左右符号修改

                .setScreenOrientation(orientation)      //授权页面方向
                .create());
    }

    /**
     * Sends the SDK token to the server through LoginRequest.quickLogin, tied to rxLife; the
     * callbacks below close the page and store the session on success, or report the failure.
     */
    private void doLogin(String token) {

        LoginRequest.quickLogin(rxLife, token, new RequestListener<QuickLoginReponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, QuickLoginReponseBean data) {
                // Closes the SDK authorization page, then stores user id, app token and invite
                // code before posting EvLoginIsSuccess(true).
                mAlicomAuthHelper.quitLoginPage();
                Log.i("buglyUpdate", "data------>" + data);
                SPModule.setUserId(data.getUserId());
                SPModule.setAppToken(data.getToken());
                SPModule.setInviteCode(data.getInvite_code());
                Log.i("TDTOKEN", "token saved");
                new EvLoginIsSuccess(true).post();
            }

            @Override
            public void onFailed(int code, String message) {
                // The server message is split on "##" for the dialog, e.g. "a##b" gives ["a",
                // "b"]; a null message passes null.
                String[] split = null;

                if (message != null) {
                    split = message.split("##");
                }
                // The dialog is shown over the ActivityManager's current activity, not the
                // activity given to init.
                FailDialog.with(ActivityManager.getInstance().getCurrentActivity())
                        .setDescription(split)
                        .show();

            }

            @Override
            public void onError(ExceptionHandle e) {
                // Errors only show the handled exception's message as a toast.
                Toast.makeText(activity, e.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // Ends this RxLife once the request finishes, whatever its outcome; a retry on the
                // same page gets a fresh one.
                rxLife.destroy();
                rxLife = RxLife.create();
            }
        });


    }

}
