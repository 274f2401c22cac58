/*
 * Shows a non-cancelable dialog with a circular progress bar that closes itself when the bar
 * reports 100 percent. The layer is built in the constructor. When it binds, initProgressbar()
 * configures the bar and start() begins the run. The bar reports through the progressListener
 * field, which dismisses the layer and shows a success toast on completion.
 */
package qd.com.qidianhuyu.kuaishua.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

import qd.com.library.utils.DisplayUtils;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ui.view.CircleProgressbar;
import qd.com.qidianhuyu.kuaishua.ui.view.OnCircleProgressListener;

public class UpdateProgressDialog {

    private boolean cancelable = false;
    private DialogLayer mDialogLayer;
    private SimpleCallback<Void> callbackNo = null;
    private SimpleCallback<Void> onDismissListener = null;
    /**
     * This is kept for the toast shown from the progress listener, which has no context of its
     * own.
     */
    private Context mContext;

    private UpdateProgressDialog(final Context context) {
        mDialogLayer = AnyLayer.dialog(context);
        mContext = context;
        mDialogLayer
                .contentView(R.layout.dialog_update_progress)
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
                        CircleProgressbar progressbar = layer.getView(R.id.dialog_update_progress_circle);
                        initProgressbar(progressbar, context);
                        // The view is fully configured by initProgressbar before start(), so the
                        // run uses these settings from the first update.
                        progressbar.start();
                    }
                });


    }

    public static UpdateProgressDialog with(Context context) {
        return new UpdateProgressDialog(context);
    }



    public void show() {
        if (mDialogLayer != null) {
            mDialogLayer.show();
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener is set before
     * initProgressbar() hands it to the bar.
     */
    private OnCircleProgressListener progressListener = new OnCircleProgressListener() {
        @Override
        public void onProgress(int what, int percent) {
            // Only a percent of exactly 100 dismisses the dialog. The what value is ignored here,
            // although 2 is registered with the listener.
            if (percent == 100 && mDialogLayer != null) {
                mDialogLayer.dismiss();
                Toast.makeText(mContext,"上传成功",Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void initProgressbar(CircleProgressbar progressbar, Context context) {
        progressbar.setProgressType(1);
        progressbar.setInCircleColor(Color.BLACK);
        progressbar.setOutLineColor(Color.TRANSPARENT);
        progressbar.setCountdownProgressListener(2, progressListener);
        progressbar.setOutLineWidth(2);
        // The ring width is converted from 5 dp to pixels for the device density, while the
        // outline width of 2 is passed without conversion.
        progressbar.setProgressLineWidth(DisplayUtils.dip2px(context, 5.0F));
        progressbar.setProgress(0);
        progressbar.setTimeMillis(4000L);
        progressbar.setDividend(100);
        progressbar.setProgressColor(context.getResources().getColor(R.color.alivc_common_bg_orange));

    }
}
