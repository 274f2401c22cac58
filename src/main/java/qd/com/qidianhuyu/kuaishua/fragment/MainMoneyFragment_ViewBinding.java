/*
 * Fills MainMoneyFragment's single WebContainer field wc from R.id.money_fragment_wc and nulls it
 * again on unbind. A second unbind throws IllegalStateException because target has already been
 * cleared.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.widget.WebContainer;

public class MainMoneyFragment_ViewBinding implements Unbinder {
  private MainMoneyFragment target;

  @UiThread
  public MainMoneyFragment_ViewBinding(MainMoneyFragment target, View source) {
    this.target = target;

    target.wc = Utils.findRequiredViewAsType(source, R.id.money_fragment_wc, "field 'wc'", WebContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wc = null;
  }
}
