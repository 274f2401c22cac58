/*
 * Application entry point that sets up the whole app in onCreate. The HTTP client comes first,
 * with a shared persistent cookie jar. Then come the cache, analytics and push (with vendor push
 * channels), social sharing, default font, ad SDKs, and the in-app upgrade checker. Last, it loads
 * a coin sound and starts tracking live activities through lifecycle callbacks. Static accessors
 * expose the instance, the cookie jar and manifest meta-data to the rest of the program, and
 * exitApp finishes every tracked activity.
 */
package qd.com.qidianhuyu.kuaishua.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.taodousdk.TDSDK;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import java.util.LinkedList;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import per.goweii.rxhttp.core.RxHttp;

import qd.com.library.Constants;
import qd.com.library.base.base.BaseApplication;
import qd.com.library.common.Config;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.toutiao.TTAdManagerHolder;
import qd.com.qidianhuyu.kuaishua.http.QDCache;
import qd.com.qidianhuyu.kuaishua.http.RxHttpRequestSetting;
import qd.com.qidianhuyu.kuaishua.manager.ActivityManager;
import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;
import qd.com.qidianhuyu.kuaishua.utils.FontsOverride;

public class QiDianHuYuApplication extends BaseApplication {

    /**
     * Log tag for playSound results.
     */
    private String TAG = "MONEYSOUND";

    /**
     * Log tag for the numbered timestamps logged between setup steps, used to measure how long
     * each stage of onCreate takes.
     */
    private String TAGG = "TimeBuried";

    private static PersistentCookieJar mCookieJar;
    private static QiDianHuYuApplication sApplication;

    public static LinkedList<Activity> activityLinkedList;

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAGG, "1------->" + System.currentTimeMillis());
        // Stored before anything else so getsApplication returns a value during the remaining
        // setup.
        sApplication = QiDianHuYuApplication.this;
        RxHttp.init(this);
        // RxHttp.init must run before initRequest; the request settings share the lazily built
        // cookie jar so cookies persist across requests.
        RxHttp.initRequest(new RxHttpRequestSetting(QiDianHuYuApplication.getCookieJar()));
        //初始化缓存
        QDCache.init();

        Log.i(TAGG, "2------->" + System.currentTimeMillis());


        //第一个参数：上下文，不能为空
        //第二个参数：【友盟+】 AppKey
        //第三个参数：【友盟+】 Channel
        //第四个参数：设备类型，必须参数，传参数为UMConfigure.DEVICE_TYPE_PHONE则表示手机；传参数为UMConfigure.DEVICE_TYPE_BOX则表示盒子；默认为手机
        //第五个参数（选填）：Push推送业务的secret 填充Umeng Message Secret对应信息
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", QiDianHuYuApplication.getAppMetaData(getApplicationContext(), "TENCENT_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, Config.UMMessageSecret);
        UMConfigure.setLogEnabled(true);
        //页面数据采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // Registration result arrives asynchronously in registerPush's callback; the device token
        // is saved only on success.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务 ,此方法必须调用,否则无法接收到消息
        registerPush(mPushAgent);

        VivoRegister.register(this);
        OppoRegister.register(this, Config.OPPOAppKey, Config.OPPOAppSecret);
        HuaWeiRegister.register(this);
        MiPushRegistar.register(this, Config.XIAOMIAppId, Config.XIAOMIAppKey);

        //微信分享
        PlatformConfig.setWeixin(Constants.APP_ID, Constants.SECRET);

        Log.i(TAGG, "3------->" + System.currentTimeMillis());
        //设置默认字体
        FontsOverride.setDefaultFont(this, "serif", "fonts/DIN Alternate Bold.ttf");
        Log.i(TAGG, "4------->" + System.currentTimeMillis());
        //初始化穿山甲sdk
        TTAdManagerHolder.init(this);
        Log.i(TAGG, "5------->" + System.currentTimeMillis());

        //初始化切量淘豆sdk
        TDSDK.getInstance().initSdk(this, "YOUR_TDSDK_APP_ID", "YOUR_TDSDK_APP_KEY");

        //设置自定义更新Dialog布局ID
        Beta.upgradeDialogLayoutId = R.layout.dialog_update;
        //设置是否自动检测更新
        Beta.autoCheckUpgrade = true;
        //设置轮询间隔，毫秒
        Beta.upgradeCheckPeriod = 10 * 1000;

        // Only MainActivity may show the upgrade dialog.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.strUpgradeDialogCancelBtn = "X";
        /***** Bugly初始化 **/
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        /***** 设置监听对象 **/
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int i, UpgradeInfo upgradeInfo, boolean b, boolean b1) {
            }
        };

        Log.i(TAGG, "6------->" + System.currentTimeMillis());
        // Loads the sound now so it is likely ready by the time playSound is called.
        initSound(this);
        // Created just before the callbacks are registered, so the list exists before the first
        // onActivityCreated adds to it.
        activityLinkedList = new LinkedList<Activity>();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each created activity is added here and removed in onActivityDestroyed, so the
                // list holds the activities still alive, in creation order.
                activityLinkedList.add(activity);
                PushAgent.getInstance(activity).onAppStart();
                if (activity instanceof LoginBActivity) {
                    ActivityManager.getInstance().setLoginActivity(activity);
                }
                Log.i("buglyUpdate", activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Records the activity now in the foreground each time one resumes.
                ActivityManager.getInstance().setCurrentActivity(activity);

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityLinkedList.remove(activity);
                Log.i("buglyUpdate", "销毁----->" + activity.getLocalClassName());
            }

        });

        Log.i(TAGG, "7------->" + System.currentTimeMillis());

    }

    public static QiDianHuYuApplication getsApplication() {
        return sApplication;
    }

    /**
     * Finishes every tracked activity. Their removal from the list happens later, in
     * onActivityDestroyed, not inside this loop.
     */
    public void exitApp() {
        for (Activity activity : activityLinkedList) {
            activity.finish();
        }
    }

    /**
     * Holds a View visibility constant, starting as GONE (hidden).
     */
    public static int isShare = View.GONE;


    /**
     * Builds the cookie jar on first call and returns the same instance afterwards; cookies are
     * kept in memory and persisted to shared preferences.
     */
    public static PersistentCookieJar getCookieJar() {
        if (mCookieJar == null) {
            mCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getBaseApplication()));
        }
        return mCookieJar;
    }

    /**
     * Reads a string from the application's manifest meta-data. It returns null only when the
     * context is null or the key is empty. A missing key, missing meta-data or a failed package
     * lookup all fall back to "GF_Channel_01".
     */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (resultData == null) {
            resultData = "GF_Channel_01";
        }
        return resultData;
    }

    @SuppressLint("NewApi")
    private void initSound(Context context) {
        // The builder is used with default settings.
        soundPool = new SoundPool.Builder().build();//播放数量
        soundID = soundPool.load(context, R.raw.money_sound, 1);//播放对象
    }

    private SoundPool soundPool;
    private int soundID;

    /**
     * Plays the loaded sound once at full volume on both channels, priority 1, no loop, normal
     * rate. SoundPool returns stream ID 0 when playback fails, for example before loading has
     * finished, which the log shows.
     */
    public void playSound() {
        //参数分别为 左右声道音量，优先级，循环次数，播放速率
        int streamId = soundPool.play(soundID, 1, 1, 1, 0, 1);
        Log.i(TAG, "errorCode----->" + streamId);
    }

    private void registerPush(PushAgent mPushAgent) {
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                SPModule.setKeyDevicetoken(deviceToken);
                Log.i(Constants.UM_PUSH, "onSuccess--->" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(Constants.UM_PUSH, "onFailure--->" + s);
            }
        });
    }
}
