/*
 * Shows a blocking failure popup with a title and up to two description lines, plus a close button
 * and a button that opens a QQ customer-service contact. Unlike the other dialogs here, each
 * show() call builds a new layer from the current fields. So setDescription must come before
 * show(), and a second show() creates a second popup.
 */
package qd.com.qidianhuyu.kuaishua.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.qq.QQ_Service;

public class FailDialog {

    private final Context mContext;
    private String[] mDescription = null;
    /**
     * Always true, so both cancel options below are off and only the two buttons close the popup.
     */
    private boolean mForce = true;
    private OnDismissListener mOnDismissListener = null;

    private FailDialog(Context context) {
        mContext = context;
    }

    public static FailDialog with(Context context) {
        return new FailDialog(context);
    }

    public FailDialog setDescription(String[] mDescription) {
        this.mDescription = mDescription;
        return this;
    }

    public void show() {
        AnyLayer.dialog(mContext)
                .contentView(R.layout.dialog_fail)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(!mForce)
                .cancelableOnClickKeyBack(!mForce)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        TextView title = layer.getView(R.id.dialog_fail_title);
                        TextView des1 = layer.getView(R.id.dialog_fail_describe1);
                        TextView des2 = layer.getView(R.id.dialog_fail_describe2);
                        // Array slots map by index: 0 goes to the title, and 1 and 2 go to the two
                        // describe lines, each prefixed with a full-width space. A one-element
                        // array sets only the title, leaving the other two views with their layout
                        // text, and elements past index 2 are ignored.
                        if (mDescription != null) {
                            for (int i = 0; i < mDescription.length; i++) {
                                if (i == 0) {
                                    title.setText(mDescription[0]);
                                }
                                if (i == 1) {
                                    des1.setText("　" + mDescription[1]);
                                }
                                if (i == 2) {
                                    des2.setText("　" + mDescription[2]);
                                }
                            }
                        }
                    }
                })
                .onClickToDismiss(new Layer.OnClickListener() {
                    // Empty body: this click only dismisses the popup through onClickToDismiss.
                    @Override
                    public void onClick(Layer layer, View v) {
                    }
                }, R.id.dialog_fail_close)
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // Passes a fixed id string and a constant to the QQ helper, and the same
                        // click also dismisses the popup.
                        QQ_Service.joinQQ(mContext, "1000000001", Constants.TOUCHUSNATIVE);
                    }
                }, R.id.dialog_fail_service)
                .onDismissListener(new Layer.OnDismissListener() {
                    @Override
                    public void onDismissing(Layer layer) {
                    }

                    @Override
                    public void onDismissed(Layer layer) {
                        //无效
                        if (mOnDismissListener != null) {
                            mOnDismissListener.onDismiss();
                        }
                    }
                })
                .show();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
