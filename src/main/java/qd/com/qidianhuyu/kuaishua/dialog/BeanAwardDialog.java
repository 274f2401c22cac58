/*
 * Shows a centered reward popup for a number of beans, optionally with a button that doubles the
 * reward through a rewarded video. One of three shared, pre-loaded ad views may be placed in its
 * ad container. The layer and its listeners are set up once in the constructor, and the data
 * binder reads beanNum, surplus and showDouble when it runs, so the fluent setters must be called
 * before show(). Either button empties the ad container before dismissing, which detaches the
 * shared ad view so another dialog can add it later.
 */
package qd.com.qidianhuyu.kuaishua.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;
import qd.com.qidianhuyu.kuaishua.ad.StimulateControl;
import qd.com.qidianhuyu.kuaishua.ad.toutiao.TTBannerAd;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;

public class BeanAwardDialog {

    private Context context;
    private DialogLayer mDialogLayer;
    private int beanNum;
    private int surplus;
    private boolean showDouble = true;
    /**
     * Field initializers run before the constructor body, so the chain below sees false: neither
     * an outside tap nor the back key closes the dialog.
     */
    private boolean cancelable = false;
    private TextView awardNum;
    private ImageView awardDoubel;
    private FrameLayout adContiner;
    private SimpleCallback<Void> callbackNo = null;
    private SimpleCallback<Void> onDismissListener = null;

    private BeanAwardDialog(Context context) {
        this.context = context;
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer.contentView(R.layout.dialog_bean_award)
                .gravity(Gravity.CENTER)
                .backgroundColorRes(R.color.pop_dialog_bg)
                .cancelableOnTouchOutside(cancelable)
                .cancelableOnClickKeyBack(cancelable)
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                    }
                    @Override
                    public void onDismiss(Layer layer) {
                        if (onDismissListener != null) {
                            onDismissListener.onResult(null);
                        }
                    }
                })
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        ImageView finish = layer.getView(R.id.dialog_bean_award_ad_close);
                        awardNum = layer.getView(R.id.dialog_bean_award_num);
                        TextView adDescribe = layer.getView(R.id.dialog_bean_award_ad_describe);
                        adDescribe.setVisibility(View.GONE);
                        // Zero keeps the hint hidden; for example, surplus 3 shows the hint with 3
                        // inserted into its text.
                        if(surplus!=0){
                            adDescribe.setVisibility(View.VISIBLE);
                            adDescribe.setText("今日再砸"+surplus+"颗蛋，10倍多宝嗨翻天");
                        }
                        awardDoubel = layer.getView(R.id.dialog_bean_award_double);
                        // The double button appears only for rewards under 500 while showDouble is
                        // true: 300 shows it, while 500 or 600 hides it.
                        if(beanNum<500&&showDouble){
                            awardDoubel.setVisibility(View.VISIBLE);
                        }else {
                            awardDoubel.setVisibility(View.GONE);
                        }
                        adContiner = layer.getView(R.id.dialog_bean_award_ad_continer);
                        awardNum.setText("+"+beanNum);
                        /**
                         * 不展示广告
                         */
                        if(AdControl.isNeedShowAdScreen == 2){
                            return;
                        }
                        /*
                         * 随机展示一个已缓存的广告视图
                         */
                        int adIndex = new Random().nextInt(3);
                        View adView = AdControl.adTableScreen[adIndex];
                        if(adView!=null){
                            try {
                                adContiner.addView(adView);
                            } catch (Exception exception) {
                                ViewParent parent = adView.getParent();
                                if (parent != null && parent instanceof FrameLayout) {
                                    ((FrameLayout) parent).removeView(adView);
                                    adContiner.addView(adView);
                                }
                            }
                        }else {
                            TTBannerAd.getInstance(context, null).loadAd();
                        }
                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        if (callbackNo != null) {
                            callbackNo.onResult(null);
                        }
                        // Removing the ad view here frees it from this container for the next
                        // dialog that picks the same slot.
                        adContiner.removeAllViews();
                        mDialogLayer.dismiss(false);
                    }
                },R.id.dialog_bean_award_ad_close)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        adContiner.removeAllViews();
                        mDialogLayer.dismiss(false);
                        //激励视频
                        StimulateControl.getInstance().startStimulate((Activity) context, 6, Constants.STIMULATE_DOUBLE_BEAN,false,0);
                        StimulateControl.getInstance().setBeanNum(beanNum);
                    }
                },R.id.dialog_bean_award_double);
    }

    public static BeanAwardDialog with(Context context) {
        return new BeanAwardDialog(context);
    }

    public BeanAwardDialog beanNum(int beanNum) {
        this.beanNum = beanNum;
        return this;
    }
    public BeanAwardDialog adDescribe(int surplus){
        this.surplus = surplus;
         return this;
    }
    public BeanAwardDialog showDouble(boolean showDouble){
        this.showDouble = showDouble;
        return this;
    }
    public void show() {
        if (mDialogLayer != null) {
            mDialogLayer.show();
            QiDianHuYuApplication.getsApplication().playSound();
        }
    }
}
