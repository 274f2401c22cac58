/*
 * Binds the login screen's views into LoginBActivity fields and sends clicks on five of them to
 * the activity's single onClick(View), using ButterKnife helpers. The constructor finds each view
 * under the source view, casts it and stores it on the target. For every clickable view it also
 * keeps a private reference, so unbind can detach that view's listener. unbind clears the target's
 * fields and all listeners; a second call throws IllegalStateException.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;

public class LoginBActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private LoginBActivity target;

  /**
   * Held only so unbind can remove the back view's listener; the four view fields below follow the
   * same pattern for the other clickable views.
   */
  private View view2131231052;

  private View view2131231059;

  private View view2131231050;

  private View view2131231046;

  private View view2131231047;

  @UiThread
  public LoginBActivity_ViewBinding(LoginBActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBActivity_ViewBinding(final LoginBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the quoted description goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.loginactivity_back, "field 'loginactivity_back' and method 'onClick'");
    target.loginactivity_back = Utils.castView(view, R.id.loginactivity_back, "field 'loginactivity_back'", LinearLayout.class);
    view2131231052 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image buttons share onClick with the back view and the two text views, so onClick has to
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.loginactivity_wechat_login, "field 'wcLogin' and method 'onClick'");
    target.wcLogin = Utils.castView(view, R.id.loginactivity_wechat_login, "field 'wcLogin'", ImageView.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three layouts are fields only, with no click handler, so unbind just nulls them and
    // has no listener to remove.
    target.weChatLayout = Utils.findRequiredViewAsType(source, R.id.loginactivity_wechat_layout, "field 'weChatLayout'", LinearLayout.class);
    target.authCodeLayout = Utils.findRequiredViewAsType(source, R.id.loginactivity_authcode_layout, "field 'authCodeLayout'", LinearLayout.class);
    target.loginactivity_login_mode_continer = Utils.findRequiredViewAsType(source, R.id.loginactivity_login_mode_continer, "field 'loginactivity_login_mode_continer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.loginactivity_authcode_login, "field 'authCodeLogin' and method 'onClick'");
    target.authCodeLogin = Utils.castView(view, R.id.loginactivity_authcode_login, "field 'authCodeLogin'", ImageView.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginactivit_user_agreement, "field 'loginactivit_user_agreement' and method 'onClick'");
    target.loginactivit_user_agreement = Utils.castView(view, R.id.loginactivit_user_agreement, "field 'loginactivit_user_agreement'", TextView.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginactivit_user_privacy, "field 'loginactivit_user_privacy' and method 'onClick'");
    target.loginactivit_user_privacy = Utils.castView(view, R.id.loginactivit_user_privacy, "field 'loginactivit_user_privacy'", TextView.class);
    view2131231047 = view;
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
    LoginBActivity target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginactivity_back = null;
    target.wcLogin = null;
    target.weChatLayout = null;
    target.authCodeLayout = null;
    target.loginactivity_login_mode_continer = null;
    target.authCodeLogin = null;
    target.loginactivit_user_agreement = null;
    target.loginactivit_user_privacy = null;

    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // capture target.
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
  }
}
