/*
 * ButterKnife binding for FirstMoneyOpenFragment. The constructor finds the required ImageView
 * with id firstmoney_openbt and stores it in openBt; unbind clears it again.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;

public class FirstMoneyOpenFragment_ViewBinding implements Unbinder {
  private FirstMoneyOpenFragment target;

  @UiThread
  public FirstMoneyOpenFragment_ViewBinding(FirstMoneyOpenFragment target, View source) {
    this.target = target;

    target.openBt = Utils.findRequiredViewAsType(source, R.id.firstmoney_openbt, "field 'openBt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstMoneyOpenFragment target = this.target;
    // Unbinding twice throws IllegalStateException, since the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openBt = null;
  }
}
