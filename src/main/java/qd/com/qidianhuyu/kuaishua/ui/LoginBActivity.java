/*
 * Runs a login screen that switches between two fragments, WeChatLoginFragment and
 * AuthCodeLoginFragment, hosted in one container. initParameter fills the router fields, runs
 * Dagger injection and sets up the two fragment slots. onClick, onNewIntent and the quick-login
 * failure listener then toggle two layout sections and show one fragment. A login-success event
 * marks the app as logged in, opens the main screen, may send an invitation code read through
 * ShearPlateUtils, and finishes. onStart checks a permission group each time, and the permission
 * result opens a dialog when phone-state access is refused.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.leaf.library.StatusBarUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.rxhttp.core.RxLife;

import qd.com.library.Constants;
import qd.com.library.base.activity.BaseActivity;
import qd.com.library.base.fragment.BaseFragment;
import qd.com.library.sp.SPModule;
import qd.com.library.utils.StringUtils;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.component.DaggerQdLoginBComponent;
import qd.com.qidianhuyu.kuaishua.component.QdLoginBComponent;
import qd.com.qidianhuyu.kuaishua.dialog.PermissionDialog;
import qd.com.qidianhuyu.kuaishua.event.EvIsVideoCircleRestart;
import qd.com.qidianhuyu.kuaishua.event.EvLoginIsSuccess;
import qd.com.qidianhuyu.kuaishua.fragment.AuthCodeLoginFragment;
import qd.com.qidianhuyu.kuaishua.fragment.WeChatLoginFragment;
import qd.com.qidianhuyu.kuaishua.manager.ActivityManager;
import qd.com.qidianhuyu.kuaishua.module.dm.QdLoginBModule;
import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginBPresenter;
import qd.com.qidianhuyu.kuaishua.ui.oauth.OauthActivity;
import qd.com.qidianhuyu.kuaishua.utils.PermissionUtils;
import qd.com.qidianhuyu.kuaishua.utils.ShearPlateUtils;
import qd.com.qidianhuyu.kuaishua.widget.PasswordInputView;

/**
 * 一键登录页面
 */
@Route(path = "/qidianhuyu/ui/LoginBActivity")
public class LoginBActivity extends BaseActivity {

    /**
     * Ties the request made in checkPermission to its answer in onRequestPermissionsResult;
     * results carrying other codes are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    @Inject
    StringUtils stringUtils;
    /**
     * initParameter replaces this injected value with a presenter built directly on this activity,
     * and that instance is the one used later.
     */
    @Inject
    public LoginBPresenter loginPresenter;
    @Autowired(name = "path")
    String path;
    @Autowired(name = "jumpRule")
    String jumpRule;
    //后退
    @BindView(R.id.loginactivity_back)
    LinearLayout loginactivity_back;
    //微信
    @BindView(R.id.loginactivity_wechat_login)
    ImageView wcLogin;
    //微信登陆按钮
    @BindView(R.id.loginactivity_wechat_layout)
    LinearLayout weChatLayout;
    //一键登陆按钮
    @BindView(R.id.loginactivity_authcode_layout)
    LinearLayout authCodeLayout;

    @BindView(R.id.loginactivity_login_mode_continer)
    FrameLayout loginactivity_login_mode_continer;
    //一键登陆
    @BindView(R.id.loginactivity_authcode_login)
    ImageView authCodeLogin;
    //用户协议
    @BindView(R.id.loginactivit_user_agreement)
    TextView loginactivit_user_agreement;
    //用户隐私
    @BindView(R.id.loginactivit_user_privacy)
    TextView loginactivit_user_privacy;

    /**
     * Filled from the intent's type extra by the router injection; onNewIntent reads the new extra
     * into a local instead of this field.
     */
    @Autowired(name = "type")
    int type;
    /**
     * Log tag used only by the login-success handler.
     */
    private String TAG = "QWER";
    /**
     * Created in onCreate by initListern and passed to OauthActivity when the quick-login button
     * is pressed.
     */
    private FailQuickLoginListern failQuickLoginListern;

    /**
     * On a fresh start, initParameter puts WeChatLoginFragment in FIRST and AuthCodeLoginFragment
     * in SECOND.
     */
    private BaseFragment[] baseFragments = new BaseFragment[2];
    /**
     * Slot indexes into baseFragments; FIRST is also the position loadMultipleRootFragment shows
     * first.
     */
    private final int FIRST = 0;
    private final int SECOND = 1;

    QdLoginBComponent qdLoginBComponent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.i("devuser","创建了登录页面");
        // Window features must be requested before any content is set, so this call comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // ORing into the existing flags keeps keep-screen-on from the line above while adding
            // the translucent status bar.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags;
        }

        StatusBarUtil.setColor(LoginBActivity.this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        // The listener must exist before the quick-login button is clicked, since onClick passes
        // the field on as it is.
        initListern();
    }

    @Override
    public void initParameter() {
        // Fills path, jumpRule and type from the launch intent before anything reads them.
        ARouter.getInstance().inject(this);
        qdLoginBComponent = DaggerQdLoginBComponent.builder().appComponent(getAppComponent())
                .qdLoginBModule(new QdLoginBModule(this)).build();
        // Component injection sets the @Inject fields stringUtils and loginPresenter.
        qdLoginBComponent.ingect(this);
        // Overwrites the injected presenter with one constructed on this activity; this instance
        // later sends invitation codes.
        loginPresenter = new LoginBPresenter(this);

        // If the login fragments are already attached (the activity was recreated), the slots are
        // filled by lookup instead of adding fragments a second time.
        BaseFragment baseFragment = findFragment(WeChatLoginFragment.class);
        if (baseFragment == null) {
            baseFragments[FIRST] = WeChatLoginFragment.newInstance();
            baseFragments[SECOND] = AuthCodeLoginFragment.newInstance();
            // Adds both fragments to the container and shows the one at FIRST, leaving SECOND
            // hidden.
            loadMultipleRootFragment(R.id.loginactivity_login_mode_continer, FIRST,
                    baseFragments[FIRST],
                   baseFragments[SECOND]
            );
        } else {
            baseFragments[FIRST] = baseFragment;
            baseFragments[SECOND] = findFragment(AuthCodeLoginFragment.class);
        }
    }

    @OnClick({R.id.loginactivit_user_agreement, R.id.loginactivit_user_privacy,R.id.loginactivity_back, R.id.loginactivity_wechat_login,  R.id.loginactivity_authcode_login,})
    public void onClick(View view) {
        // Each case maps a bound view id to its action; any other id passes through with no
        // effect.
        switch (view.getId()) {
            // Both document cases open the same web screen with type 0 and a sideways slide; only
            // the url differs.
            case R.id.loginactivit_user_agreement:
                //用户协议
                ARouter.getInstance().build("/qidianhuyu/ui/WebActivity")
                        .withString("url", "http://app.example/h5/userAgreement.html")
                        .withInt("type",0).withTransition(R.anim.horizontal_in,R.anim.horizontal_out ).navigation(this);
                break;
            case R.id.loginactivit_user_privacy:
                //用户隐私
                ARouter.getInstance().build("/qidianhuyu/ui/WebActivity")
                        .withString("url","http://app.example/h5/privacyPolicy.html")
                        .withInt("type",0).withTransition(R.anim.horizontal_in,R.anim.horizontal_out ).navigation(this);
                break;
            // finish() is overridden below, so leaving this way also plays the fade animation.
            case R.id.loginactivity_back:
                //后退
                finish();
                break;
            // Shows the authCode section together with slot FIRST, the same state onNewIntent sets
            // for type 0.
            case R.id.loginactivity_wechat_login:
                //显示一键登陆布局
                authCodeLayout.setVisibility(View.VISIBLE);
                //隐藏微信登陆布局
                weChatLayout.setVisibility(View.GONE);
                showHideFragment(baseFragments[FIRST]);
                break;
            case R.id.loginactivity_authcode_login:
                //一键登陆
                OauthActivity.getInstance().init(this, failQuickLoginListern);
                break;
        }
    }

    private void initListern() {
        failQuickLoginListern = new FailQuickLoginListern() {
            @Override
            public void failQuickLogin() {
                authCodeLayout.setVisibility(View.GONE);
                weChatLayout.setVisibility(View.VISIBLE);

                // Shows slot SECOND, which holds AuthCodeLoginFragment on a fresh start.
                showHideFragment(baseFragments[SECOND]);
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen checks the permission group again.
        checkPermission();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the new intent rather than getIntent() and defaults to 0, so an intent without
        // type selects the first layout; any value other than 0 or 1 changes nothing.
        int type = intent.getIntExtra("type", 0);
        if (type == 0) {
            //显示一键登陆布局
            authCodeLayout.setVisibility(View.VISIBLE);
            //隐藏微信登陆布局
            weChatLayout.setVisibility(View.GONE);
            showHideFragment(baseFragments[FIRST]);
        } else if (type == 1) {
            //隐藏一键登陆布局
            authCodeLayout.setVisibility(View.GONE);
            //显示微信登陆布局
            weChatLayout.setVisibility(View.VISIBLE);
            showHideFragment(baseFragments[SECOND]);
        }
    }


    @Override
    public int getLayOutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean getIsRegisterEventBus() {
        // Returning true is needed for isLoginSuccess to receive events, since it depends on this
        // activity being registered with EventBus.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after super.finish so the closing transition is a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("devuser", "销毁了登录页");
        finish();
    }

    /**
     * Lets OauthActivity, given an instance in onClick, switch this screen to the other login mode
     * when quick login fails.
     */
    public interface FailQuickLoginListern {
        void failQuickLogin();
    }

    /**
     * The cast needs slot SECOND to hold an AuthCodeLoginFragment, which is what initParameter puts
     * there on a fresh start.
     */
    public PasswordInputView getPassWord() {
        return ((AuthCodeLoginFragment) baseFragments[SECOND]).passWord;
    }

    AlertDialog openAppDetDialog;

    /**
     * MAIN thread mode runs this on the UI thread, so it can start activities and finish the
     * screen directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLoginSuccess(EvLoginIsSuccess evLoginIsSuccess) {
        Log.i(TAG, "登录成功");
        // An event whose flag is false is ignored: the screen stays open and no state is written.
        if (evLoginIsSuccess.isLoginSuccess()) {
            //跳转到主页
            SPModule.setAppislogin(true);

            // The first-open flag decides whether MainActivity gets the LOGINJUMPFIRST rule; it is
            // set to false below, so later logins take the plain branch.
            if (SPModule.getAppIsFirstOpen()) {
                Log.i(TAG, "跳转----->" + jumpRule);
                ARouter.getInstance().build("/qidianhuyu/ui/MainActivity").
                        withString("jumpRule", Constants.LOGINJUMPFIRST)
                        .withTransition(R.anim.horizontal_in, R.anim.horizontal_out).navigation();
            } else {
                ARouter.getInstance().build("/qidianhuyu/ui/MainActivity").
                        withTransition(R.anim.horizontal_in, R.anim.horizontal_out).navigation();

            }

            // A non-null value from ShearPlateUtils is sent as an invitation code. When the value
            // is null, nothing is sent. It gets its own RxLife: this screen finishes below, and
            // its rxLife would drop the answer.
            String inviteCode = ShearPlateUtils.getData();
            if (inviteCode != null) {
                loginPresenter.sendInvitedCode(RxLife.create(), inviteCode);
            }
            SPModule.setAppIsFirstOpen(false);

            // Posts an EvIsVideoCircleRestart event built with true and 0 before this screen
            // finishes.
            new EvIsVideoCircleRestart(true, 0).post();

            finish();
        }
    }

    /**
     * 动态权限申请
     */
    private void checkPermission() {
        // A request is made only when checkPermissionsGroup reports the group as not granted.
        if (!PermissionUtils.checkPermissionsGroup(this, PermissionUtils.PERMISSION_MANIFEST)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_MANIFEST, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // storageDenied starts true, so if no storage permission appears in the results the dialog
        // is still told storage was denied.
        boolean storageDenied = true;
        boolean phoneGranted = true;
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, leaves phoneGranted true,
            // so no dialog is shown.
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                switch (permission) {
                    case Manifest.permission.READ_PHONE_STATE:
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            phoneGranted = false;
                        }
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        // the last storage result decides; true means it was denied
                        storageDenied = grantResults[i] != PackageManager.PERMISSION_GRANTED;
                        break;
                }
            }
            // Only a phone-state denial opens the dialog. storageDenied just carries the storage outcome
            // into it.
            if (!phoneGranted) {
                PermissionDialog.with(this).showSavePermission(storageDenied).show();
            }
        }
    }

    /**
     * Exposes the jumpRule that the router injection read from the launch intent.
     */
    public String getJumpRule() {
        return jumpRule;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, ActivityManager is asked to clear its login activities.
        super.onBackPressed();
        ActivityManager.getInstance().clearLoginActivity();
    }
}
