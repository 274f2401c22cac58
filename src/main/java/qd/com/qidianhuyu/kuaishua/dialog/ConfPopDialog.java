/*
 * Shows a centered, non-cancelable card popup whose background image is loaded from a URL and
 * whose text comes from cardDescribe. The fluent setters store values that the data binder reads
 * when it runs, so they belong before show(). The bottom button closes the popup and runs the
 * optional callback, and the visibility listener forwards dismissal to an optional listener.
 */
package qd.com.qidianhuyu.kuaishua.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ali.utils.image.ImageLoaderImpl;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;

public class ConfPopDialog {

    private DialogLayer mDialogLayer;
    /**
     * Still false when the constructor chain reads it, so outside taps and the back key do not
     * close this popup.
     */
    private boolean cancelable = false;
    private String cardDescribe;
    private String cardBgUrl;
    private SimpleCallback<Void> callbackNo = null;
    private SimpleCallback<Void> onDismissListener = null;

    private ConfPopDialog(Context context) {
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer.contentView(R.layout.dialog_conf_pop)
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
                        ImageView finish = layer.getView(R.id.dialog_conf_bottom_button);
                        TextView describeText = layer.getView(R.id.dialog_conf_pop_text);
                        ImageView cardBG = layer.getView(R.id.dialog_conf_pop_bg);
                        ImageView describe = layer.getView(R.id.dialog_conf_pop_describe);
                        ImageView imgView = layer.getView(R.id.dialog_conf_pop_img);
                        // Uses the context passed to the constructor. Both stored values are
                        // passed through as set, with no check for null or empty.
                        new ImageLoaderImpl().loadImage(context, cardBgUrl).into(cardBG);
                        describeText.setText(cardDescribe);
                    }
                })
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        if (callbackNo != null) {
                            callbackNo.onResult(null);
                        }
                    }
                },R.id.dialog_conf_bottom_button);
    }

    public static ConfPopDialog with(Context context) {
        return new ConfPopDialog(context);
    }

    public ConfPopDialog cardDescribe(String cardDescribe) {
        this.cardDescribe = cardDescribe;
        return this;
    }
    /**
     * Takes an image URL, not a resource id, for the card background.
     */
    public ConfPopDialog cardBg(String cardBgUrl){
        this.cardBgUrl = cardBgUrl;
         return this;
    }

    /**
     * Shows the layer and then plays the app sound.
     */
    public void show() {
        if (mDialogLayer != null) {
            mDialogLayer.show();
            QiDianHuYuApplication.getsApplication().playSound();
        }
    }
}
