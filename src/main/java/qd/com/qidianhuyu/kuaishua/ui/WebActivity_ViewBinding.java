/*
 * Finds WebActivity's views under a root view, stores them in its fields, and sends clicks on the
 * title text and the title layout to WebActivity.onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and both click listeners, and it can
 * run only once per binding.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.widget.WebContainer;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View titleView;

  private View titleLayoutView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root or the view has a different
    // type, so a layout without these ids fails here.
    target.wc = Utils.findRequiredViewAsType(source, R.id.web_activity_wc, "field 'wc'", WebContainer.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.web_activity_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.web_activity_title, "field 'te_title' and method 'onClick'");
    target.te_title = Utils.castView(view, R.id.web_activity_title, "field 'te_title'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    titleView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before it
    // calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_activity_title_layout, "field 'web_activity_title_layout' and method 'onClick'");
    target.web_activity_title_layout = Utils.castView(view, R.id.web_activity_title_layout, "field 'web_activity_title_layout'", RelativeLayout.class);
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.testh5 = Utils.findRequiredViewAsType(source, R.id.test_h5, "field 'testh5'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the binding no longer refers to the
    // activity.
    this.target = null;

    target.wc = null;
    target.iv_back = null;
    target.te_title = null;
    target.web_activity_title_layout = null;
    target.testh5 = null;

    titleView.setOnClickListener(null);
    titleView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
  }
}
