/*
 * Shows a full-screen landscape detail card for one ad passed in the launching Intent. onCreate
 * reads the ad, removes the title and status bars and inflates the layout. initView then finds the
 * views and calls initData, which starts two image loads, fills in the text and starts the
 * swinging action button. Taps go to a close listener and DownloadClickListener, which read the
 * package-private mAd, bg and iv_apk_icon fields.
 */
package com.example.taodousdk.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.taodousdk.R;
import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.BitmapUtils;

public class TDLandscapeDetailActivity extends Activity {
    private static final String PARAMS_AD = "PARAMS_AD";
    private TextView tv_apk_download;
    private TextView tv_apk_name;
    private TextView tv_apk_info;
    TaoDouAd mAd;
    ImageView iv_apk_icon;
    private ImageView iv_close;
    ImageView bg;
    //按钮一直摆动，页面销毁时停下
    private ObjectAnimator rotation;

    private void initData() {
        // adID must parse as an int, or parseInt throws NumberFormatException and onCreate fails.
        new BitmapUtils().loadBmp(this, Integer.parseInt(mAd.adID), mAd.imgUrl, new BlurBackgroundCallback(this));
        new BitmapUtils().loadBmp(this, Integer.parseInt(mAd.adID), mAd.logoUrl, new IconLoadCallback(this));
        tv_apk_name.setText(mAd.name);
        tv_apk_info.setText(mAd.summary);
        // Type "1" labels the button 下载 and every other type gets 查看详情, matching the branch
        // DownloadClickListener takes.
        tv_apk_download.setText(mAd.type.equals("1")?"下载":"查看详情");
        // The keyframes 0, 12, -12 and 0 degrees give one swing to each side and back to rest in
        // every 1100 ms cycle.
        rotation = ObjectAnimator.ofFloat(tv_apk_download, "rotation", 0f,12f,-12f,0f);
        //让动画持续一段时间
        rotation.setDuration(1100);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.start();
    }

    private void initView() {
        iv_close = findViewById(R.id.iv_close);
        iv_apk_icon = findViewById(R.id.iv_apk_icon);
        tv_apk_name = findViewById(R.id.tv_apk_name);
        tv_apk_info = findViewById(R.id.tv_apk_info);
        tv_apk_download = findViewById(R.id.tv_apk_download);
        bg = findViewById(R.id.bg);
        // initData runs only after every view has been found, because it writes into them.
        initData();
        iv_close.setOnClickListener(new LandscapeDetailCloseClickListener(this));
        tv_apk_download.setOnClickListener(new DownloadClickListener(this));
    }

    public static void invoke(Context context, TaoDouAd ad) {
        try {
            // No new-task flag is added, so a non-Activity context can throw here; the empty catch
            // turns any failure into no screen at all.
            context.startActivity(new Intent(context, TDLandscapeDetailActivity.class).putExtra(PARAMS_AD, ad));
        }catch (Exception e){
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAd = (TaoDouAd) getIntent().getSerializableExtra(PARAMS_AD);
        // The window feature has to be requested before setContentView, so both window calls sit
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ks_landscape_detail);
        initView();
    }

    @Override
    protected void onDestroy() {
        // rotation is only created in initData, so this relies on onCreate having reached it.
        rotation.cancel();
        super.onDestroy();
    }
}
