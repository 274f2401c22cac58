/*
 * Plays a portrait video ad full screen with the app card, a countdown label, a mute toggle and,
 * for ad type 2, a close button. onCreate reads the ad, builds the views and hands the
 * TextureView, at its layout size, to MediaPlayerControl with a PortraitVideoPlayCallback. In
 * onResume playback restarts and a java.util.Timer starts PortraitVideoCountDownTask once a
 * second; onStop pauses playback and drops the timer. Helper listeners are given this activity and
 * call its package-private methods and fields.
 */
package com.example.taodousdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.taodousdk.R;
import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.BitmapUtils;
import com.example.taodousdk.utils.MediaPlayerControl;

import java.util.Timer;

public class TDPortraitVideoActivity extends Activity {
    private static final String PARAMS_AD = "PARAMS_AD";
    ImageView iv_apk_icon;
    private TextView tv_apk_download;
    private TextView tv_apk_name;
    private TextView tv_apk_info;
    TextView countDownTimeText;
    private ImageView iv_close;
    private ImageView iv_sound;
    MediaPlayerControl mMediaPlayerControl;


    TaoDouAd mAd;
    /**
     * Sound starts on; setSoundstates flips this flag and the player's voice together.
     */
    private boolean issound=true;

    /**
     * countDownTime and showtimer are package-private, so the same-package task, handler and
     * listeners handed this activity can reach them.
     */
    int countDownTime;
    private Timer timer;
    int showtimer=0;
    @SuppressLint("HandlerLeak")
    final Handler handler = new PortraitVideoCountDownHandler(this);

    /**
     * Cancels and forgets the timer; when it is already null this does nothing, so repeated calls
     * are harmless.
     */
    final void cancelTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    /**
     * A cancelled java.util.Timer cannot take new tasks, so any old timer is cancelled and a new
     * one built; this also keeps a second onResume from running two countdowns.
     */
    final void startCountDown(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        PortraitVideoCountDownTask task = new PortraitVideoCountDownTask(this);
        // The first tick comes one second after this call and then one every second, on the
        // timer's background thread.
        timer.schedule(task, 1000,1000);
    }

    private void handleBack(){
    }
    private void initData() {
        new BitmapUtils().loadBmp(this, Integer.parseInt(mAd.adID), mAd.logoUrl, new PortraitVideoIconLoadCallBack(this));
        tv_apk_name.setText(mAd.name);
        tv_apk_info.setText(mAd.summary);
        tv_apk_download.setText(mAd.type.equals("1")?"下载":"查看详情");
    }
    private void initView() {
        iv_apk_icon=findViewById(R.id.iv_apk_icon);
        tv_apk_name = findViewById(R.id.tv_apk_name);
        tv_apk_info = findViewById(R.id.tv_apk_info);
        countDownTimeText = findViewById(R.id.tv_time);
        iv_close = findViewById(R.id.iv_close);
        iv_sound = findViewById(R.id.iv_sound);
        tv_apk_download = findViewById(R.id.tv_apk_download);
        // Only ad type 2 shows the close button here; other types keep whatever visibility the
        // layout gives it.
        if (mAd.adtype==2) {
            iv_close.setVisibility(View.VISIBLE);
        }
        initData();

        tv_apk_download.setOnClickListener(new PortraitVideoAdClickListener(this));
        iv_close.setOnClickListener(new PortraitVideoCloseClickListener(this));
        iv_sound.setOnClickListener(new PortraitVideoSoundClickListener(this));
    }

    public static void invoke(Context context, TaoDouAd ad) {
        try {
            context.startActivity(new Intent(context, TDPortraitVideoActivity.class).putExtra(PARAMS_AD, ad));
        }catch (Exception e){
        }
    }
    /**
     * issound starts true, so the first tap sets it false, shows the closed icon and mutes; the
     * next tap reverses both.
     */
    final void setSoundstates(){
        issound=!issound;
        if (issound) {
            iv_sound.setImageResource(R.drawable.ks_sound_open);
            mMediaPlayerControl.openVoice();
        }else {
            iv_sound.setImageResource(R.drawable.ks_sound_close);
            mMediaPlayerControl.closeVoice();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mAd = (TaoDouAd) getIntent().getSerializableExtra(PARAMS_AD);
        super.onCreate(savedInstanceState);
        // Requesting the window feature still comes before setContentView, which it must.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reward_ad);
        initView();

        TextureView textureView=findViewById(R.id.textureview);
        mMediaPlayerControl= new MediaPlayerControl(this);
        mMediaPlayerControl.loadVideo(textureView,new PortraitVideoPlayCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the framework does not finish the activity;
        // only handleBack runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts playback and builds a fresh countdown timer; onStop undoes both.
        mMediaPlayerControl.onStart();
        startCountDown();
    }
    @Override
    protected void onStop() {
        super.onStop();
        mMediaPlayerControl.onPause();
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
    }
}
