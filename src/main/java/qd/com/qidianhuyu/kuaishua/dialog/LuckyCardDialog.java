/*
 * Shows a non-cancelable card dialog with a description and, optionally, one ad view taken from a
 * shared table. Callers chain with(), cardDescribe() and show(). The text is read only when the
 * layer binds its views, so cardDescribe() must be called before show(). Binding picks one of
 * three prebuilt ad views at random and moves it into this dialog's container, or starts a banner
 * load when that slot is empty. Closing empties the container so the ad view can be reused by the
 * next dialog.
 */
package qd.com.qidianhuyu.kuaishua.dialog;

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

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.AdControl;
import qd.com.qidianhuyu.kuaishua.ad.toutiao.TTBannerAd;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;

public class LuckyCardDialog {

    private DialogLayer mDialogLayer;
    private boolean cancelable = false;
    private SimpleCallback<Void> callbackNo = null;
    private SimpleCallback<Void> onDismissListener = null;
    private String cardDescribe;
    /**
     * This is kept as a field because the close handler must remove the ad view from it after
     * binding.
     */
    private FrameLayout adContiner;

    private LuckyCardDialog(Context context) {
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer
                .contentView(R.layout.dialog_lucky_card)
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
                    public void bindData(final Layer layer) {
                        ImageView cardClose = layer.getView(R.id.dialog_lucky_card_close);
                        TextView describeText = layer.getView(R.id.dialog_card_describe);
                        adContiner = layer.getView(R.id.dialog_lucky_card_ad_continer);
                        describeText.setText(cardDescribe);
                        // When this flag is 2, the ad step is skipped and only the description is
                        // shown.
                        if (AdControl.isNeedShowAdScreen == 2) return;
                        Random random = new Random();
                        // nextInt(3) yields 0, 1 or 2 with equal chance; for example, 1 picks
                        // adTableScreen[1].
                        int num = random.nextInt(3);
                        View view = AdControl.adTableScreen[num];
                        if (view != null) {
                            try {
                                adContiner.addView(view);
                            } catch (Exception e) {
                                // The ad view may still be attached to a previous container
                                ViewParent parent = view.getParent();
                                // The retry only happens when the old parent is a FrameLayout.
                                // With any other parent the view stays where it is, and this
                                // dialog shows no ad.
                                if (parent != null && parent instanceof FrameLayout) {
                                    ((FrameLayout) parent).removeView(view);
                                    adContiner.addView(view);
                                }
                            }
                        } else {
                            // When the chosen slot holds no view, a banner load is started
                            // instead, and nothing is added to the container during this bind.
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
                                 // Removing the views detaches the shared ad view, so a later
                                 // dialog can add it without going through the catch path.
                                 adContiner.removeAllViews();
                                 mDialogLayer.dismiss(false);
                             }
                         },
                        R.id.dialog_lucky_card_close);

    }

    public static LuckyCardDialog with(Context context) {
        return new LuckyCardDialog(context);
    }

    public  LuckyCardDialog cardDescribe(String text) {
        this.cardDescribe = text;
        return this;
    }


    public void show() {
        if (mDialogLayer != null) {
            mDialogLayer.show();
            // The sound plays right after the layer is shown and is skipped along with it when the
            // layer is null.
            QiDianHuYuApplication.getsApplication().playSound();
        }
    }
}
