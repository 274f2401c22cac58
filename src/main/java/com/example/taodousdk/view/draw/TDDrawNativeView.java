/*
 * Renders one draw ad as an Android view, filling its inflated layout from the first ad JSON
 * object and then fetching the video file and playing it in a TextureView. initView must run
 * before the view is attached, because the attach, focus and detach handlers all use the
 * MediaPlayerControl and button it creates. Playback follows window focus. A headless
 * LifeListenerFragment added to the host Activity forwards lifecycle events, so the Activity's
 * onDestroy also stops the player. The Draw* callback classes handle clicks, file loading and
 * video completion by reading and writing this view's package-private fields.
 */
package com.example.taodousdk.view.draw;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.taodousdk.Config;
import com.example.taodousdk.Constants;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.animator.DelayAnim;
import com.example.taodousdk.callback.DrawNativeAdCallBack;
import com.example.taodousdk.lifecycle.LifeListener;
import com.example.taodousdk.lifecycle.LifeListenerFragment;
import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.FileLoad;
import com.example.taodousdk.utils.LogUtils;
import com.example.taodousdk.utils.MediaPlayerControl;
import com.example.taodousdk.utils.ResourcesUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class TDDrawNativeView extends LinearLayout {
    private RelativeLayout layout_video;
    private Button draw_native_check;
    private TextView txt_native_title;
    private TextView draw_native_describe;
    private ImageView draw_native_icon;
    private ImageView img_native;
    private RelativeLayout draw_native_top_view;
    private TextureView textureView;
    private String videoUrl;
    private JSONObject jsonObject;
    /**
     * Chosen from videoUrl in loadFileListern, and later used by DrawVideoLoadCallBack.onStart to
     * download the file for adId.
     */
    FileLoad fileLoad;
    String packageName;
    String clickUrl;
    /**
     * 0 opens a web page, 1 downloads an APK, and 2 opens an installed app by URL; the value also
     * picks the button label.
     */
    int jumpType;
    private String adPlcID;
    JSONArray jsonArray;
    int adId;
    DrawNativeAdCallBack nativeAdCallBack;
    boolean isVoiceClosed = false;
    /**
     * Also the tag for looking up the lifecycle fragment, so views in the same Activity reuse one
     * fragment once it has been added.
     */
    String TAG = "DRAWAD";
    Context context;
    TaoDouAd ad;
    private LifeListener mLifeListener = new DrawLifeListener(this);
    MediaPlayerControl mediaPlayerControl;


    void adStat(int action) {
        TDSDK.getInstance().adStat(adPlcID, Constants.DRAWNATURALTYPE, adId, action, null, Constants.TDPLATID);
    }

    public TDDrawNativeView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(ResourcesUtils.getLayout(context, "td_layout_draw_native"), this);
    }


    /**
     * adId and videoUrl use getInt and getString, which throw when the key is missing. The
     * exception is caught and logged, skipping the rest of the try block. The click listener and
     * file load are still set up afterwards.
     */
    public void initView(Bitmap bitmap, String adPlcID, JSONArray jsonArray, DrawNativeAdCallBack nativeAdCallBack) {
        this.adPlcID = adPlcID;
        this.jsonArray = jsonArray;
        jsonObject = jsonArray.optJSONObject(0);
        this.nativeAdCallBack = nativeAdCallBack;
        // Platform, type and placement are stamped onto the ad so the web, download and stat paths
        // that receive it carry them.
        ad = new TaoDouAd().fromJson(jsonArray.optJSONObject(0));
        ad.platId = Constants.TDPLATID;
        ad.adtype = Constants.DRAWNATURALTYPE;
        ad.adPlcID = adPlcID;

        try {
            adId = jsonObject.getInt("adID");
            packageName = jsonObject.optString("package");
            clickUrl = jsonObject.optString("clickUrl");
            videoUrl = jsonObject.getString("videoUrl");
            jumpType = jsonObject.optInt("type");
            txt_native_title = findViewById(ResourcesUtils.getId(context, "draw_native_title"));
            txt_native_title.setText(jsonObject.optString("name"));
            draw_native_describe = findViewById(ResourcesUtils.getId(context, "draw_native_describe"));
            if (jsonObject.optString("summary") != null && jsonObject.optString("summary") != "") {
                jsonObject.optString("summary");
            }
            draw_native_describe.setText(jsonObject.optString("summary"));
            draw_native_icon = findViewById(ResourcesUtils.getId(context, "draw_native_icon"));
            draw_native_icon.setImageResource(ResourcesUtils.getDrawable(context, "td_logo"));
            img_native = findViewById(ResourcesUtils.getId(context, "draw_native_img"));
            img_native.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            draw_native_check = findViewById(ResourcesUtils.getId(context, "draw_native_check"));
            draw_native_top_view = findViewById(ResourcesUtils.getId(context, "draw_native_top_view"));
            FileLoad.getFilePath(context, clickUrl);

            // Types 0 and 2 open a page or an installed app and share one label; every other type
            // gets the download label.
            if (jumpType == 0 || jumpType == 2) {
                draw_native_check.setText("打开");
            } else {
                draw_native_check.setText("下载");
            }
            textureView = findViewById(ResourcesUtils.getId(context, "draw_native_textureview"));
            mediaPlayerControl = new MediaPlayerControl(context);
            layout_video = findViewById(ResourcesUtils.getId(context, "draw_native_layout_video"));
        } catch (Exception e) {
            LogUtils.ex(e);
        }
        initListern();

    }


    private void initListern() {
        DrawNativeClickListener clickListener = new DrawNativeClickListener(this);
        draw_native_check.setOnClickListener(clickListener);
        loadFileListern();
    }

    private void loadFileListern() {
        // The loader picked for this URL reports through DrawFileLoadCallBack, which starts
        // playback only if the file exists.
        fileLoad = Config.getFileLoad(videoUrl);
        fileLoad.loadFile(new DrawFileLoadCallBack(this));
    }


    /**
     * Shows the TextureView and binds the player to it, skipping the bind when the player already
     * reports an available surface.
     */
    public void loadVideo() {
        textureView.setVisibility(VISIBLE);
        if (!mediaPlayerControl.isSurfaceAvailable()) {
            mediaPlayerControl.loadVideo(textureView, new DrawVideoLoadCallBack(this));
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadVideo();
        // Animates the top bar and the action button after attach, with the timing values passed
        // straight to DelayAnim.
        DelayAnim.drawAnim(1000, 300, 0, 0, 1050, 0, draw_native_top_view, draw_native_check);
        Activity activity = getActivity();
        if (activity != null) {
            addLifeListener(activity);
        }
    }

    /**
     * Walks up from this view through its View parents and returns the first Context that is an
     * Activity. Returns null when no view in the chain has one, and then no lifecycle listener is
     * added.
     */
    private Activity getActivity() {
        Activity activity = null;
        View view = this;
        do {
            Context context = view.getContext();
            Log.d(TAG, "view: " + view + ", context: " + context);
            if (context != null && context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            // A parent that is not a View, such as the window's root, ends the walk.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        } while (view != null);
        return activity;
    }


    private void addLifeListener(Activity activity) {
        getLifeListenerFragment(activity).addLifeListener(mLifeListener);
    }

    private LifeListenerFragment getLifeListenerFragment(Activity activity) {
        return getLifeListenerFragment(activity.getFragmentManager());
    }

    /**
     * Reuses the fragment registered under TAG or adds a new one. commitAllowingStateLoss lets the
     * add proceed even after the Activity has saved its state.
     */
    private LifeListenerFragment getLifeListenerFragment(FragmentManager fragmentManager) {
        LifeListenerFragment current = (LifeListenerFragment) fragmentManager.findFragmentByTag(TAG);

        if (current == null) {
            current = new LifeListenerFragment();
            fragmentManager.beginTransaction().add(current, TAG).commitAllowingStateLoss();
        }
        return current;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops playback, hides the button, sets its alpha to 0 and fires onAdClose.
        super.onDetachedFromWindow();
        onStopVideo();
        draw_native_check.setVisibility(GONE);
        draw_native_check.setAlpha(0);
        if (nativeAdCallBack != null)
            nativeAdCallBack.onAdClose();

    }

    public void onStopVideo() {
        mediaPlayerControl.onStop();

    }

    /**
     * Gaining focus starts the player and losing it pauses it, so playback follows whether the
     * window is in front.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            mediaPlayerControl.onStart();

        } else {
            mediaPlayerControl.onPause();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

    }


    /**
     * Called on a view that is being replaced or discarded, by DrawBitmapLoadCallBack and
     * DrawNativeView.destroy; it has the same effect as onStopVideo.
     */
    public void stop() {
        mediaPlayerControl.onStop();
    }

}
