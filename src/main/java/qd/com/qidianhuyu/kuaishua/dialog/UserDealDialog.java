/*
 * Shows an agreement dialog with a scrollable description set through a chained setter. Unlike the
 * other dialogs, the layer is built inside show(), so each call creates a new dialog that reads
 * the current description. The confirm view dismisses the dialog. The optional listener is
 * notified both from that click and from the layer's dismissed event.
 */
package qd.com.qidianhuyu.kuaishua.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import qd.com.qidianhuyu.kuaishua.R;

public class UserDealDialog {

    private final Context mContext;
    private String mDescription = null;
    /**
     * The default of true disables closing by outside touch or the back key, which leaves the
     * confirm view as the way out.
     */
    private boolean mForce = true;

    private OnDismissListener mOnDismissListener = null;

    private UserDealDialog(final Context context) {
        mContext = context;
    }

    public static UserDealDialog with(Context context) {
        return new UserDealDialog(context);
    }


    public UserDealDialog setDescription(String description) {
        mDescription = description;
        return this;
    }

    public void show() {
        AnyLayer.dialog(mContext)
                .contentView(R.layout.dialog_userdeal)
                .gravity(Gravity.CENTER)
                .backgroundColorRes(R.color.dialog_bg)
                .cancelableOnTouchOutside(!mForce)
                .cancelableOnClickKeyBack(!mForce)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(final Layer layer) {
                        TextView description = layer.getView(R.id.dialog_userdeal_description);
                        TextView user_agreement = layer.getView(R.id.pop_user_agreement);
                        TextView user_privacy = layer.getView(R.id.pop_user_privacy);
                        description.setText(mDescription);
                        // The scrolling movement method lets a long description scroll inside the
                        // TextView's own bounds without a surrounding scroll view.
                        description.setMovementMethod(ScrollingMovementMethod.getInstance());

                    }
                })
                .onClickToDismiss(new Layer.OnClickListener() {
                                      @Override
                                      public void onClick(Layer layer, View v) {
                                          if (mOnDismissListener != null) {
                                              mOnDismissListener.onDismiss();
                                          }
                                      }
                                  },
                        R.id.dialog_userdeal_yes
                )
                .onDismissListener(new Layer.OnDismissListener() {
                    @Override
                    public void onDismissing(Layer layer) {

                    }

                    @Override
                    public void onDismissed(Layer layer) {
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
