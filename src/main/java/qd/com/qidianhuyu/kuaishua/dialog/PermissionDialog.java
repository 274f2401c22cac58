/*
 * Shows a non-cancelable permission prompt whose two buttons either finish the host activity or
 * send the user to this app's system settings page. with() stores the context in a static field
 * and then builds the dialog. The button handlers cast that shared context to Activity, so with()
 * must receive an Activity, and the latest call to with() decides which activity both buttons act
 * on. The save and inform flags are set through chained setters before show(). A separate helper
 * builds text carrying a two-color gradient span.
 */
package qd.com.qidianhuyu.kuaishua.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.utils.ContextUtil;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ui.view.LinearGradientFontSpan;

public class PermissionDialog {

    private DialogLayer mDialogLayer;
    private boolean cancelable = false;
    private SimpleCallback<Void> callbackNo = null;
    private SimpleCallback<Void> onDismissListener = null;
    private boolean showSavePermission = true;
    private boolean showInformPermission = true;
    /**
     * This field is static, so every instance shares it and each call to with() overwrites it.
     */
    static private Context mContext;

    private PermissionDialog(final Context context) {
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer
                .contentView(R.layout.dialog_permission)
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
                        RelativeLayout readPhoneLy = layer.getView(R.id.dialog_permission_readphone_ly);
                        RelativeLayout saveLy = layer.getView(R.id.dialog_permission_save_ly);
                        RelativeLayout informLy = layer.getView(R.id.dialog_permission_inform_ly);
                        TextView saveTeShade = layer.getView(R.id.dialog_permission_shade_te);
                        informLy.setVisibility(View.GONE);
                        saveLy.setVisibility(View.GONE);
                        if (!showSavePermission) {
                            saveLy.setVisibility(View.GONE);
                        }
                    }
                })
                .onClickToDismiss(new Layer.OnClickListener() {
                                      @Override
                                      public void onClick(Layer layer, View v) {
                                          // After the optional callback, the host activity is
                                          // finished. The cast throws ClassCastException if with()
                                          // was last given a context that is not an Activity.
                                          if (callbackNo != null) {
                                              callbackNo.onResult(null);
                                          }
                                          ((Activity) mContext).finish();
                                      }
                                  },
                        R.id.dialog_permission_no)
                .onClickToDismiss(new Layer.OnClickListener() {
                                      @Override
                                      public void onClick(Layer layer, View v) {
                                          if (callbackNo != null) {
                                              callbackNo.onResult(null);
                                          }
                                          // Open this app's system settings page
                                          Intent intent = new Intent();
                                          // The details-settings action expects a package: URI
                                          // that names the app, which is built below from its
                                          // package name.
                                          intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                          intent.addCategory(Intent.CATEGORY_DEFAULT);
                                          intent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
                                          // NEW_TASK starts settings in its own task. NO_HISTORY
                                          // drops the settings screen once the user leaves it, and
                                          // EXCLUDE_FROM_RECENTS keeps it out of the recent apps
                                          // list.
                                          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                          intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                          ((Activity)mContext).startActivity(intent);
                                      }
                                  },
                        R.id.dialog_permission_yes);

    }

    public static PermissionDialog with(Context context) {
        // This is reassigned on every call, replacing the context of any earlier dialog, because
        // the listeners read this shared field at click time.
        mContext = context;
        return new PermissionDialog(context);
    }

    /**
     * Stores a flag that is read during binding; it returns this for chaining and only matters if
     * called before show().
     */
    public PermissionDialog showSavePermission(boolean show) {
        showSavePermission = show;
        return this;
    }

    public PermissionDialog showInformPermission(boolean show) {
        showInformPermission = show;
        return this;
    }


    public void show() {
        if (mDialogLayer != null) {
            mDialogLayer.show();
        }
    }

    /*-----------------------------颜色渐变------------------------------*/
    public SpannableString getGradientSpan(String text, int startColor, int endColor, boolean isLeftToRight) {
        // The span always covers the whole text, e.g. 0 to 4 for a four-character string.
        SpannableString spannableString = new SpannableString(text);
        LinearGradientFontSpan span = new LinearGradientFontSpan(startColor, endColor, isLeftToRight);
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either end is not covered by the
        // gradient.
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
