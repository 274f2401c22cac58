/*
 * Connects a LoginActivity to its layout: the constructor looks up eight views under a root,
 * stores seven of them in the activity's fields with a checked cast, and routes every view's
 * clicks to the activity's single onClick. Each view is also kept in a private field so unbind can
 * detach its listener later. The one-argument constructor uses the window's decor view as the
 * root. unbind clears the same set that was bound and may run only once.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.widget.AccountInputView;
import qd.com.qidianhuyu.kuaishua.widget.PasswordInputView;
import qd.com.qidianhuyu.kuaishua.widget.SubmitView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private LoginActivity target;

  /**
   * Each of these view fields exists so unbind can later remove the click listener set on that
   * view.
   */
  private View view2131231048;

  private View view2131231055;

  private View view2131231056;

  private View view2131231059;

  private View view2131231046;

  private View view2131231047;

  private View view2131231052;

  /**
   * Holds the register view, which is wired for clicks only and has no field on the activity, so
   * this is the only reference to it here.
   */
  private View view2131231057;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window content, so the activity's layout must already be
    // set; any view that is missing makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only appears in that
    // error message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.loginactivity_account, "field 'account' and method 'onClick'");
    // castView throws with a similar message if the found view is not an AccountInputView.
    target.account = Utils.castView(view, R.id.loginactivity_account, "field 'account'", AccountInputView.class);
    view2131231048 = view;
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame after one
    // is delivered, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views share this one handler; the activity tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginactivity_password, "field 'passWord' and method 'onClick'");
    target.passWord = Utils.castView(view, R.id.loginactivity_password, "field 'passWord'", PasswordInputView.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginactivity_phone_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.loginactivity_phone_login, "field 'login'", SubmitView.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginactivity_wechat_login, "field 'wcLogin' and method 'onClick'");
    target.wcLogin = Utils.castView(view, R.id.loginactivity_wechat_login, "field 'wcLogin'", ImageView.class);
    view2131231059 = view;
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
    view = Utils.findRequiredView(source, R.id.loginactivity_back, "field 'loginactivity_back' and method 'onClick'");
    target.loginactivity_back = Utils.castView(view, R.id.loginactivity_back, "field 'loginactivity_back'", LinearLayout.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast or field assignment happens for the register view, because only its click is bound.
    view = Utils.findRequiredView(source, R.id.loginactivity_register, "method 'onClick'");
    view2131231057 = view;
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
    LoginActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven views that had activity fields are cleared; the register view had none.
    target.account = null;
    target.passWord = null;
    target.login = null;
    target.wcLogin = null;
    target.loginactivit_user_agreement = null;
    target.loginactivit_user_privacy = null;
    target.loginactivity_back = null;

    // Detaching each listener drops the anonymous listener's hold on the activity, then the view
    // reference itself is released.
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
