/*
 * Attaches debounced click listeners for the logout and cancel-account views, both calling
 * SettingActivity.onClick. It keeps the two views so unbind can remove their listeners. No view is
 * stored in an activity field; lookup still fails if either id is missing.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View logoutView;

  private View cancelAccountView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because this view is not bound to any field.
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cancel_account, "method 'onClick'");
    cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
  }
}
