/*
 * Binds the fragment's three TextViews by resource id and routes clicks on the login button to
 * target.onClick. unbind undoes all of this and may be called only once.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;

public class WeChatLoginFragment_ViewBinding implements Unbinder {
  private WeChatLoginFragment target;

  /**
   * Holds the button so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View view2131230973;

  @UiThread
  public WeChatLoginFragment_ViewBinding(final WeChatLoginFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and is used in the error if the required
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fragment_wechat_login_button, "field 'weChatLogin' and method 'onClick'");
    target.weChatLogin = Utils.castView(view, R.id.fragment_wechat_login_button, "field 'weChatLogin'", TextView.class);
    view2131230973 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has
    // finished posting, so quick double taps start only one authorisation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechat_login_raward_pop = Utils.findRequiredViewAsType(source, R.id.wechat_login_raward_pop, "field 'wechat_login_raward_pop'", TextView.class);
    target.wechat_login_describe = Utils.findRequiredViewAsType(source, R.id.wechat_login_describe, "field 'wechat_login_describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatLoginFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weChatLogin = null;
    target.wechat_login_raward_pop = null;
    target.wechat_login_describe = null;

    view2131230973.setOnClickListener(null);
    view2131230973 = null;
  }
}
