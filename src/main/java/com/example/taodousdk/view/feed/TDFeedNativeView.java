/*
 * A feed ad view inflated from a layout. initView binds the first ad object of the JSON array to
 * the widgets and wires the click listeners. loadVideo shows the video area and starts the
 * download. The package's listener classes read and write its package-private fields directly, so
 * those fields are shared state. Video start triggers a per-second countdown, driven by a Timer
 * whose ticks are posted to a handler. initView must run before loadVideo, onStopVideo or
 * stopVideo, because all three use the widgets and player it creates.
 */
package com.example.taodousdk.view.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.taodousdk.Config;
import com.example.taodousdk.Constants;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.callback.FeedNativeAdCallBack;
import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.CommonUtils;
import com.example.taodousdk.utils.FileLoad;
import com.example.taodousdk.utils.LogUtils;
import com.example.taodousdk.utils.MediaPlayerControl;
import com.example.taodousdk.utils.ResourcesUtils;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class TDFeedNativeView extends LinearLayout {
    FeedNativeAdCallBack nativeAdCallBack;
    int adId;
    FileLoad fileLoad;
    String clickUrl;
    String packageName;
    private RelativeLayout layout_video;
    private TextureView textureView;
    private ImageView img_native;
    private TextView txt_native_title;
    private TextView txt_native_name;
    private TextView btn_native_download;
    private ImageView img_ico_play;
    TextView txt_native_time;
    ImageView img_native_sound;
    ProgressBar img_ico_wait;
    MediaPlayerControl mediaPlayerControl;
    int jumpType;
    TaoDouAd ad;
    private String videoUrl;
    Context context;
    JSONArray jsonArray;
    private String adPlcID;
    Timer timer;
    private JSONObject jsonObject;
    /**
     * Seconds left in the countdown, set from the ad's countDownTime and decremented by
     * CountDownHandler.
     */
    int countDownTime;
    /**
     * True while the user has muted sound. VoiceToggleListener toggles it, and each completed file
     * load resets it to false.
     */
    boolean isVoiceClosed = false;

    public TDFeedNativeView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(ResourcesUtils.getLayout(context, "td_layout_feed_native"), this);
    }

    /**
     * Formats seconds as two-digit minutes and seconds. For example, 75 gives m=1 and second=15,
     * so "01:15", and 600 gives "10:00". Minutes are not capped, so 6000 gives "100:00". A
     * negative input yields "00" for both parts, since -5/60 is 0 and -5%60 is -5.
     */
    final String formatCountDown(int seconds) {
        StringBuilder builder = new StringBuilder();
        int m = seconds / 60;
        if (m > 0) {
            if (m >= 10) {
                builder.append(m);
            } else {
                builder.append("0" + m);
            }
        } else {
            builder.append("00");
        }
        builder.append(":");
        int second = seconds % 60;
        if (second > 0) {
            if (second >= 10) {
                builder.append(second);
            } else {
                builder.append("0" + second);
            }
        } else {
            builder.append("00");
        }
        return builder.toString();
    }

    /**
     * Reads countDownTime from the ad on every call. If the key is missing, the previous value is
     * kept (0 on first use), so the label shows "00:00" and the first tick cancels the timer.
     */
    final void startCountDown() {
        Handler handler = new CountDownHandler(this);
        try {
            countDownTime = jsonObject.getInt("countDownTime");
        } catch (Exception e) {
            LogUtils.ex(e);
        }
        txt_native_time.setText(formatCountDown(countDownTime));
        txt_native_time.setVisibility(VISIBLE);
        // Cancelling the earlier timer keeps two timers from decrementing the same counter.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        CountDownTask task = new CountDownTask(this, handler);
        // The first tick comes one second after start, then every second.
        timer.schedule(task, 1000, 1000);
    }

    /**
     * The whole view and the download button share one AdClickListener. This relies on
     * btn_native_download having been found in initView.
     */
    private void initListern() {
        if (img_native_sound != null) {
            img_native_sound.setOnClickListener(new VoiceToggleListener(this));
        }
        AdClickListener clickListener = new AdClickListener(this);
        btn_native_download.setOnClickListener(clickListener);
        this.setOnClickListener(clickListener);
    }

    /**
     * Registers FileLoadListener with the loader for videoUrl. downloadFile is invoked separately,
     * from loadVideo or VideoPlayListener.onStart.
     */
    private void loadFile() {
        fileLoad = Config.getFileLoad(videoUrl);
        fileLoad.loadFile(new FileLoadListener(this));
    }

    /**
     * Action codes passed from this package's listeners: 1 after playback completes, 2 on a click,
     * 6 when the video starts.
     */
    void adStat(int action) {
        TDSDK.getInstance().adStat(adPlcID, Constants.FEEDNATURALTYPE, adId, action, null, Constants.TDPLATID);
    }

    public void initView(Bitmap bitmap, String adPlcID, JSONArray jsonArray, FeedNativeAdCallBack nativeAdCallBack) {
        this.adPlcID = adPlcID;
        this.jsonArray = jsonArray;
        // Only the first array element is bound. The whole array is kept and later passed to the
        // cache service.
        jsonObject = jsonArray.optJSONObject(0);
        this.nativeAdCallBack = nativeAdCallBack;
        ad = new TaoDouAd().fromJson(jsonArray.optJSONObject(0));
        ad.platId = Constants.TDPLATID;
        ad.adtype = Constants.FEEDNATURALTYPE;
        ad.adPlcID = adPlcID;
        // adID and videoUrl are required; a missing one skips everything after it in this block,
        // and the exception is only logged. The other keys are optional.
        try {
            adId = jsonObject.getInt("adID");
            packageName = jsonObject.optString("package");
            clickUrl = jsonObject.optString("clickUrl");
            videoUrl = jsonObject.getString("videoUrl");
            // optInt returns 0 when "type" is absent, so the default click opens the web page.
            jumpType = jsonObject.optInt("type");
            txt_native_title = findViewById(ResourcesUtils.getId(context, "txt_native_title"));
            txt_native_title.setText(jsonObject.optString("title"));

            img_native = findViewById(ResourcesUtils.getId(context, "img_native"));
            img_native.setBackground(new BitmapDrawable(context.getResources(), bitmap));

            txt_native_name = findViewById(ResourcesUtils.getId(context, "txt_native_name"));
            txt_native_name.setText(jsonObject.optString("name"));

            btn_native_download = findViewById(ResourcesUtils.getId(context, "btn_native_download"));

            FileLoad.getFilePath(context, clickUrl);
            // Type 0 or 2 labels the button "打开" (open). Any other value, including type 1, labels
            // it "下载" (download).
            btn_native_download.setText((jumpType == 0 || jumpType == 2) ? "打开" : "下载");

            textureView = findViewById(ResourcesUtils.getId(context, "textureview_video"));
            mediaPlayerControl = new MediaPlayerControl(context);

            img_ico_play = findViewById(ResourcesUtils.getId(context, "img_ico_play"));
            img_native_sound = findViewById(ResourcesUtils.getId(context, "img_native_sound"));
            txt_native_time = findViewById(ResourcesUtils.getId(context, "txt_native_time"));

            layout_video = findViewById(ResourcesUtils.getId(context, "layout_video"));

            int videoWidth = jsonObject.optInt("videoWidth");
            int videoHeight = jsonObject.optInt("videoHeight");
            // A missing videoWidth or videoHeight is passed as 0.
            CommonUtils.resetSize(context, layout_video, 0, videoWidth, videoHeight);

            img_ico_wait = findViewById(ResourcesUtils.getId(context, "img_ico_wait"));
        } catch (Exception e) {
            LogUtils.ex(e);
        }
        initListern();
        loadFile();
    }

    public void loadVideo() {
        img_native.setVisibility(GONE);
        img_ico_play.setVisibility(GONE);
        img_native_sound.setVisibility(VISIBLE);
        textureView.setVisibility(VISIBLE);
        img_ico_wait.setVisibility(VISIBLE);
        // Without an available surface, the player first gets the texture view and
        // VideoPlayListener.onStart starts the download. With a surface, the download starts right
        // away.
        if (!mediaPlayerControl.isSurfaceAvailable()) {
            mediaPlayerControl.loadVideo(textureView, new VideoPlayListener(this));
        } else {
            fileLoad.downloadFile(context, adId);
        }
    }

    /**
     * Returns the view to its poster state with the play icon, and stops playback and the
     * countdown. It is also called before a click is handled and after playback completes.
     */
    public void onStopVideo() {
        img_native.setVisibility(VISIBLE);
        img_ico_play.setVisibility(VISIBLE);
        img_native_sound.setVisibility(GONE);
        txt_native_time.setVisibility(GONE);
        textureView.setVisibility(GONE);
        img_ico_wait.setVisibility(GONE);
        mediaPlayerControl.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stops playback and the timer without changing widget visibility. It is used when the view is
     * replaced or its owner is destroyed.
     */
    public void stopVideo() {
        mediaPlayerControl.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
