/*
 * Shows a non-cancelable welcome popup for first-time login with two actions. A close button runs
 * an optional callback, and an image opens the LoginBActivity route through ARouter with a
 * horizontal slide transition. Both clicks also dismiss the popup, and the visibility listener
 * forwards dismissal to an optional listener. Unlike the bean and card dialogs, show() plays no
 * sound.
 */
package qd.com.qidianhuyu.kuaishua.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

import qd.com.qidianhuyu.kuaishua.R;

public class FirstLoginDialog {

    private DialogLayer mDialogLayer;
    /**
     * Still false when the chain below reads it, so outside taps and the back key are ignored.
     */
    private boolean cancelable = false;
    private SimpleCallback<Void> callbackNo = null;
    private SimpleCallback<Void> onDismissListener = null;

    private FirstLoginDialog(Context context) {
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer.contentView(R.layout.dialog_first_login)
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
                    }
                })
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        if (callbackNo != null) {
                            callbackNo.onResult(null);
                        }
                    }
                },R.id.dialog_first_login_close)
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // Navigates with the constructor's context. The path string must match the
                        // route registered for the target activity.
                        ARouter.getInstance().build("/qidianhuyu/ui/LoginBActivity")
                                .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                                .navigation(context);
                    }
                },R.id.dailog_first_login_img);
    }

    public static FirstLoginDialog with(Context context) {
        return new FirstLoginDialog(context);
    }

    public void show() {
        if (mDialogLayer != null) {
            mDialogLayer.show();
        }
    }
}
