/*
 * Test screen whose buttons launch experiments: starting LauncherActivity, opening notification
 * settings, routing to the login screen, and writing or reading a timestamp string in QDCache
 * under "TESTDATE". It listens to the gyroscope, tinting the window background by which axis
 * passes ±0.1 and clearing Constants.isCheat on real motion. A SoundPool sound is loaded at
 * start-up, and shade_test shows a red-to-yellow gradient span. Resources taken in onCreate (the
 * sensor listener and the sound pool) are released in onDestroy.
 */
package qd.com.qidianhuyu.kuaishua.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import qd.com.library.Constants;
import qd.com.library.base.activity.BaseActivity;
import qd.com.library.utils.file.CacheUtils;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.bean.StimulateAdRuleBean;
import qd.com.qidianhuyu.kuaishua.ad.utils.DictUtils;
import qd.com.qidianhuyu.kuaishua.ali.utils.DateTimeUtils;
import qd.com.qidianhuyu.kuaishua.http.CacheListener;
import qd.com.qidianhuyu.kuaishua.http.QDCache;
import qd.com.qidianhuyu.kuaishua.ui.LauncherActivity;
import qd.com.qidianhuyu.kuaishua.ui.view.LinearGradientFontSpan;
import qd.com.qidianhuyu.kuaishua.utils.NotificationUtils;

/**
 * Description：测试界面
 */
public class TestActivity extends BaseActivity implements SensorEventListener {


    /**
     * Id returned by SoundPool.load in initSound and replayed by playSound.
     */
    private int soundID;
    private SoundPool soundPool;
    private SensorManager sensorManager;
    private Sensor sensor;
    private Button touTiaoStimulateVideo;
    private Button mainPorject;
    private Button taodouDialog;
    private Button sigStimulateVideo;
    private Button tencentStimulateVideo;
    private Button sigFullVideo;
    private Button loginButton;
    private Button phoneInfo;
    Button channel_03_commit;
    Button channel_04_commit;
    Button channel_01_commit;
    Button channel_02_commit;
    LoopLinked first;
    /**
     * These bound views are assigned by TestActivity_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.channel_01)
    EditText channel_01;
    @BindView(R.id.channel_02)
    EditText channel_02;
    @BindView(R.id.channel_03)
    EditText channel_03;
    @BindView(R.id.channel_04)
    EditText channel_04;
    @BindView(R.id.shade_test)
    TextView shade_test;

    @Override
    public boolean getIsRegisterEventBus() {
        return false;
    }

    @Override
    public int getLayOutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initParameter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The findViewById calls below and the read of shade_test only succeed once the content
        // view and bindings are in place, so super.onCreate must run first.
        super.onCreate(savedInstanceState);

        initSound();

        mainPorject = findViewById(R.id.button1);
        taodouDialog = findViewById(R.id.button2);
        touTiaoStimulateVideo = findViewById(R.id.button3);
        sigStimulateVideo = findViewById(R.id.button4);
        tencentStimulateVideo = findViewById(R.id.button5);
        sigFullVideo = findViewById(R.id.button6);
        loginButton = findViewById(R.id.button7);
        phoneInfo = findViewById(R.id.button8);
        channel_01_commit = findViewById(R.id.channel_01_commit);
        channel_02_commit = findViewById(R.id.channel_02_commit);
        channel_03_commit = findViewById(R.id.channel_03_commit);
        channel_04_commit = findViewById(R.id.channel_04_commit);


        // On a device without a gyroscope, getDefaultSensor returns null and no rotation events
        // arrive.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // SENSOR_DELAY_UI sets a moderate event rate. The matching unregisterListener is in
        // onDestroy.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);

        //下面放的是测试样例--------------------------------------------------------

        shade_test.setText(getGradientSpan(shade_test.getText().toString(),
                getResources().getColor(R.color.red),
                getResources().getColor(R.color.yellow),
                false));

        mainPorject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //主项目启动
                Intent intent = new Intent(TestActivity.this, LauncherActivity.class);
                startActivity(intent);
            }
        });



        taodouDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        touTiaoStimulateVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The KITKAT check keeps the notification-settings helper from running on older
                // API levels. The callback toasts once notifications are reported as enabled.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    NotificationUtils.OpenNotificationSetting(TestActivity.this, new NotificationUtils.OnNextLitener() {
                        @Override
                        public void onNext() {
                            Toast.makeText(TestActivity.this,"已开启通知权限",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });


        sigStimulateVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the key "ceshi" as a String; both callbacks ignore the result.
                QDCache.getInstance().getBean("ceshi", String.class, new CacheListener<String>() {
                    @Override
                    public Integer onSuccess(int type, String bean) {

                        return null;
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        });
        tencentStimulateVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The withTransition animations are applied when navigating from this activity.
                ARouter.getInstance().build("/qidianhuyu/ui/LoginBActivity")
                        .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                        .navigation(TestActivity.this);
            }
        });


        channel_01_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        channel_02_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores a readable current-time string under "TESTDATE"; channel_03 reads it
                // back.
                QDCache.getInstance().save("TESTDATE", "当前时间" + DateTimeUtils.getDateTime(System.currentTimeMillis()));
            }
        });


        channel_03_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success logs the stored string, for example "当前时间" followed by the formatted
                // time. onFailed logs a failure message instead.
                QDCache.getInstance().getBean("TESTDATE", String.class, new CacheListener<String>() {
                    @Override
                    public Integer onSuccess(int type, String bean) {

                        Log.i("TTTT", "data------------->" + bean);

                        return null;
                    }

                    @Override
                    public void onFailed() {
                        Log.i("TTTT", "获取失败");
                    }
                });
            }
        });


        channel_04_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same key as channel_02, but the time is moved back by 1000000009 ms, which is
                // 1,000,000 s or about 11.6 days.
                QDCache.getInstance().save("TESTDATE", "当前时间" + DateTimeUtils.getDateTime(System.currentTimeMillis() - 1000000009L));
            }
        });

        // Rule with sig 1, tencent 1 and toutiao 8. Its getAdProbNum() value is passed to
        // DictUtils.createStimulateChannelId, and the returned value is not kept.
        StimulateAdRuleBean test = new StimulateAdRuleBean();

        test.setSig(1);
        test.setTencent(1);
        test.setToutiao(8);

        DictUtils.createStimulateChannelId(test.getAdProbNum());


        phoneInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Puts one LinearGradientFontSpan over the whole text, [0, length). SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either edge outside the span. isVertical is inverted before it
     * reaches the span, so passing false gives the span true, as onCreate does for shade_test.
     */
    public static SpannableStringBuilder getGradientSpan(String text, int startColor, int endColor, boolean isVertical) {
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(text);
        LinearGradientFontSpan mLinearGradientFontSpan = new LinearGradientFontSpan(startColor, endColor, !isVertical);
        mSpannableStringBuilder.setSpan(mLinearGradientFontSpan, 0, mSpannableStringBuilder.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableStringBuilder;
    }


    /**
     * SoundPool.Builder needs API 21, which is why the NewApi lint warning is suppressed here.
     */
    @SuppressLint("NewApi")
    private void initSound() {

        soundPool = new SoundPool.Builder().build();
        // load returns an id at once while decoding goes on in the background. A play call made
        // before decoding finishes may produce no sound.
        soundID = soundPool.load(this, R.raw.money_sound, 1);
    }

    private void playSound() {
        // Full left and right volume, priority 1, loop 0 (play once) and rate 1 (normal speed).
        soundPool.play(soundID, 1, 1, 1, 0, 1);
    }

    /**
     * On an io thread this clears all caches, measures the remaining cache size, reopens QDCache's
     * disk LRU cache, then delivers the size on the main thread.
     */
    public void clearCache() {
        //缓存清除--------
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                CacheUtils.clearAllCache();
                // The size is measured after the clear, so it reflects only what remains.
                String cacheSize = CacheUtils.getTotalCacheSize();
                QDCache.getInstance().openDiskLruCache();
                // Skips emitting if the subscriber has already disposed.
                if (!emitter.isDisposed()) {
                    emitter.onNext(cacheSize);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Gyroscope values are angular speeds about x, y and z.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        //去除作弊模式
        if (Constants.isCheat) {
            // While isCheat is set, any axis beyond ±0.1 clears it, and it stays cleared. Readings
            // inside the band log a cheat event.
            if (event.values[0] > 0.1F || event.values[0] < -0.1F || event.values[1] > 0.1F || event.values[1] < -0.1F || event.values[2] > 0.1F || event.values[2] < -0.1F) {
                Constants.isCheat = false;
                Log.i("testuser", "此次是正常使用事件");
            } else {
                Log.i("testuser", "此次是作弊事件");
            }
        }
        //根据数值的正负来反馈结果

        if (event.values[0] > 0.1F) {
            // The branches are tried in order x+, x-, y+, y-, z+, z-, and the first match sets the
            // colour. For (0.05, -0.3, 0.5), x is inside the band and y is -0.3 < -0.1, so the
            // background turns purple even though z is larger. If all three axes stay within ±0.1,
            // the colour does not change.
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.yellow));

        } else if (event.values[0] < -0.1F) {
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.red));

        } else if (event.values[1] > 0.1F) {
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.pink));

        } else if (event.values[1] < -0.1F) {
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.purple));

        } else if (event.values[2] > 0.1F) {
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.tt_trans_half_black));

        } else if (event.values[2] < -0.1F) {
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.cyan));

        }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops sensor callbacks to this activity once it is destroyed. Releasing
        // the pool frees its sounds, so playSound must not be called afterwards.
        sensorManager.unregisterListener(this);
        soundPool.release();
        super.onDestroy();
    }

    private void test() {
        new Thread(new Runnable() {
            @Override
            public void run() {

            }
        }).start();
    }

    private static void initSDK(Context context) {
    }

}
