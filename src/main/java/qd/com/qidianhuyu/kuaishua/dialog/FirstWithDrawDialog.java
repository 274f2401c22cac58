/*
 * Shows a centered, non-cancelable first-withdrawal dialog and routes its three clickable views.
 * The static with() builds the whole AnyLayer dialog in the constructor, and show() only displays
 * it. Each of the three views dismisses the dialog when clicked. The close view calls the optional
 * callback, while the image and invite views open the web page route through ARouter with a url
 * and, for invite, a type of 1. The dismiss callback runs whenever the layer is dismissed,
 * including after any of those clicks.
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

/**
 * 第一次提现的弹框
 */
public class FirstWithDrawDialog {

    private DialogLayer mDialogLayer;
    /**
     * Field initializers run before the constructor body, so the dialog is built with false here.
     * Neither an outside touch nor the back key closes it, which leaves the three views as the
     * ways out.
     */
    private boolean cancelable = false;
    private SimpleCallback<Void> callbackNo = null;
    private SimpleCallback<Void> onDismissListener = null;

    /**
     * The context is final because the click listeners below capture it and start navigation from
     * it later.
     */
    private FirstWithDrawDialog(final Context context) {
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer
                .contentView(R.layout.dialog_first_withdraw)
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
                    }
                })
                .onClickToDismiss(new Layer.OnClickListener() {
                                      @Override
                                      public void onClick(Layer layer, View v) {
                                          // onClickToDismiss already dismisses the layer, so this
                                          // handler only forwards the close to the callback when
                                          // one is set.
                                          if (callbackNo != null) {
                                              callbackNo.onResult(null);
                                          }
                                      }
                                  },
                        R.id.dialog_first_withdraw_close)
                .onClickToDismiss(new Layer.OnClickListener() {
                                      @Override
                                      public void onClick(Layer layer, View v) {
                                          // The route opens the web activity with the withdrawal
                                          // page url and a horizontal slide transition, starting
                                          // it from the dialog's context.
                                          ARouter.getInstance().build("/qidianhuyu/ui/WebActivity")
                                                  .withString("url", "http://app.example/h5/withdraw.html")
                                                  .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                                                  .navigation(context);
                                      }
                                  },
                        R.id.dailog_first_withdraw_img)
                .onClickToDismiss(new Layer.OnClickListener() {
                                      @Override
                                      public void onClick(Layer layer, View v) {
                                          // This is the same route as the image view, but it
                                          // passes a type of 1 alongside the invite page url.
                                          ARouter.getInstance().build("/qidianhuyu/ui/WebActivity")
                                                  .withString("url", "http://app.example/h5/invite.html")
                                                  .withInt("type",1)
                                                  .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                                                  .navigation(context);
                                      }
                                  },
                        R.id.dialog_first_withdraw_invite);

    }

    public static FirstWithDrawDialog with(Context context) {
        return new FirstWithDrawDialog(context);
    }


    public void show() {
        // The constructor always assigns the layer, so this check passes for any instance built by
        // with().
        if (mDialogLayer != null) {
            mDialogLayer.show();
        }
    }
}
