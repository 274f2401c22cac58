/*
 * Splash-ad view that fills its parent and drives the whole flow. loadSpalash requests an ad;
 * AdRequestListener stores the JSON and calls initView, which inflates the layout, wires the skip
 * and click listeners, and then runs loadData on the first ad. An image-only ad starts the
 * countdown at once. An mp4 ad waits for the player; its start posts the cached path to
 * VideoPathHandler, which plays the file or downloads it. The helper classes read and write this
 * view's package-private fields directly. setSplashAdCallBack should come before loadSpalash, or
 * early show and fail events are dropped.
 */
package com.example.taodousdk.view.spalash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.taodousdk.Constants;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.callback.SplashAdCallBack;
import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.BitmapUtils;
import com.example.taodousdk.utils.CommonUtils;
import com.example.taodousdk.utils.FileLoad;
import com.example.taodousdk.utils.LogUtils;
import com.example.taodousdk.utils.MediaPlayerControl;
import com.example.taodousdk.utils.ResourcesUtils;

import java.io.File;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class TDSpalashView extends LinearLayout {
    String videoUrl;
    String url;
    ImageView imageViewAD;
    TextureView videoAd;
    @SuppressLint("HandlerLeak")
    Handler handler = new VideoPathHandler(this);
    TextView countDownTimeText;
    int adID;
    MediaPlayerControl mediaPlayerControl;
    /**
     * Seconds left on the skip label, read from the ad's countDownTime and lowered by
     * CountDownHandler.
     */
    int countDownTime;
    JSONArray jsonArray;
    JSONObject jsonObject;
    SplashAdCallBack splashAdCallBack;
    /**
     * At most one Timer is kept; startCountDown and cancelTimer both cancel it and set it to null.
     */
    private Timer timer;
    /**
     * A value of 1 turns sound on in prepareMediaPlayer; any other value mutes.
     */
    private int voiceSwitch;
    Context context;
    private int platId;
    private String adPlcId;
    TaoDouAd mAd;

    public TDSpalashView(Context context, String adPlcId, int platId) {
        super(context);

        this.context = context;
        this.adPlcId = adPlcId;
        this.platId = platId;

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    /**
     * Nulling the field makes repeat calls do nothing. This matters when a click or skip comes
     * after the countdown has already ended.
     */
    final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    final void startCountDown() {
        CountDownHandler countDownHandler = new CountDownHandler(this);
        try {
            // If the key is missing, countDownTime keeps its old value (0 on the first run), so
            // the first tick cancels the timer.
            countDownTime = jsonObject.getInt("countDownTime");
        } catch (Exception e) {
            LogUtils.ex(e);
        }

        LayoutParams layoutParams = (LayoutParams) countDownTimeText.getLayoutParams();
        layoutParams.width = CommonUtils.dip2px(context, 70.0F);
        countDownTimeText.setLayoutParams(layoutParams);

        // The label stays hidden until the first tick sets its text, one second after scheduling.
        countDownTimeText.setVisibility(GONE);
        //启动定时器
        if (timer != null) {
            // startCountDown is reached from several paths. Dropping an earlier timer stops two
            // tasks from both lowering countDownTime.
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        CountDownTask task = new CountDownTask(this, countDownHandler);
        // The first tick comes after one second, then one tick every second.
        timer.schedule(task, 1000, 1000);
    }

    /**
     * This must run after jsonArray is set. loadData runs last, so the views and the
     * mediaPlayerControl it uses already exist.
     */
    final void initView() {
        View layout = LayoutInflater.from(context).inflate(ResourcesUtils.getLayout(context, "td_layout_splash"), null);

        addView(layout);

        imageViewAD = layout.findViewById(ResourcesUtils.getId(context, "img_splash"));
        videoAd = layout.findViewById(ResourcesUtils.getId(context, "textureview_splash"));
        countDownTimeText = layout.findViewById(ResourcesUtils.getId(context, "txt_skip"));

        countDownTimeText.setOnClickListener(new SkipClickListener(this));

        AdClickListener adClickListener = new AdClickListener(this);
        imageViewAD.setOnClickListener(adClickListener);
        videoAd.setOnClickListener(adClickListener);
        mediaPlayerControl = new MediaPlayerControl(context);

        loadData();
    }

    private void loadData() {
        try {
            // Only the first ad in the array is used.
            this.jsonObject = this.jsonArray.optJSONObject(0);

            this.url = jsonObject.getString("clickUrl");
            this.adID = jsonObject.getInt("adID");
            this.voiceSwitch = jsonObject.getInt("voiceSwitch");
            this.videoUrl = this.jsonObject.getString("videoUrl");
            String imgUrl = this.jsonObject.getString("imgUrl");
            new BitmapUtils().loadBmp(context, adID, imgUrl, new ImageLoadListener(this));

            //path是针对视频文件的缓存
            String path = FileLoad.getFilePath(context, this.videoUrl);
            //如果缓存中有视频就不显示ImageView了
            File file = new File(path);
            // A cached video hides the image at once. Otherwise the image stays visible while the
            // video loads or downloads.
            imageViewAD.setVisibility(file.exists() ? GONE : VISIBLE);

            // Video is detected only by an mp4 suffix; any other URL is treated as an image-only
            // ad.
            if (this.videoUrl.endsWith("mp4")) {
                mediaPlayerControl.loadVideo(this.videoAd, new VideoPlayListener(this, path));
            } else {
                //只有图片的开屏：图片即展示，开始倒计时
                startCountDown();
                if (splashAdCallBack != null) {
                    splashAdCallBack.onAdShow();
                }
            }
        } catch (Exception exception) {
            LogUtils.ex(exception);
            // Any missing JSON field ends up here. The host gets onAdFail, and the countdown still
            // starts so the skip label appears.
            if (splashAdCallBack != null) {
                splashAdCallBack.onAdFail("加载失败");
            }
            startCountDown();
        }
    }

    /**
     * 广告状态上报
     */
    void adStat(int eventType){
        // Event codes used in this package are 2 for a click and 6 for video start.
        TDSDK.getInstance().adStat(adPlcId,Constants.OPENSCREENTYPE,adID,eventType,null,platId);
    }

    /**
     * 加载开屏广告
     */
    public void loadSpalash() {

        // The result arrives in AdRequestListener, which builds the view and parses the ad.
        TDSDK.getInstance().reqSplashAd(context, adPlcId, 1, new AdRequestListener(this));
    }

    /**
     * Called from VideoPathHandler and VideoCacheListener once the file at path exists.
     */
    void prepareMediaPlayer(String path) {
        mediaPlayerControl.onPrepare(path);
        if (voiceSwitch == 1) {
            mediaPlayerControl.openVoice();
        } else {
            mediaPlayerControl.closeVoice();
        }
    }

    public void setSplashAdCallBack(SplashAdCallBack callBack) {
        this.splashAdCallBack = callBack;
    }

}
