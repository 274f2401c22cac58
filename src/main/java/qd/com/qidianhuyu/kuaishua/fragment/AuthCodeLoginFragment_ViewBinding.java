/*
 * Binds AuthCodeLoginFragment's views with ButterKnife. The constructor looks up the account,
 * password and submit views inside the source view, assigns them to the fragment's fields, and
 * routes the submit view's clicks to onClick. unbind undoes this once by nulling the fields and
 * detaching the listener.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.widget.AccountInputView;
import qd.com.qidianhuyu.kuaishua.widget.PasswordInputView;
import qd.com.qidianhuyu.kuaishua.widget.SubmitView;

public class AuthCodeLoginFragment_ViewBinding implements Unbinder {
  private AuthCodeLoginFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View loginView;

  @UiThread
  public AuthCodeLoginFragment_ViewBinding(final AuthCodeLoginFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field if the id is missing or the view has a
    // different type.
    target.account = Utils.findRequiredViewAsType(source, R.id.loginfragment_account, "field 'account'", AccountInputView.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.loginfragment_password, "field 'passWord'", PasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.loginfragment_phone_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.loginfragment_phone_login, "field 'login'", SubmitView.class);
    loginView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap normally
    // reaches onClick only once.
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
    AuthCodeLoginFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.passWord = null;
    target.login = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
