/*
 * Dagger factory that asks its LoginBAuthCodeModule for the presenter on each get. It throws
 * NullPointerException if the module returns null, because the provide method is not marked
 * Nullable; create only wraps the constructor.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.internal.Factory;

import qd.com.qidianhuyu.kuaishua.presenter.LoginBAuthCodePresenter;

public final class LoginBAuthCodeModule_ProvideLoginBAuthCodePresenterFactory implements Factory<LoginBAuthCodePresenter> {
  private final LoginBAuthCodeModule module;

  public LoginBAuthCodeModule_ProvideLoginBAuthCodePresenterFactory(LoginBAuthCodeModule module) {
    // The assert checks the module only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginBAuthCodePresenter get() {
    LoginBAuthCodePresenter provided = module.provideLoginBAuthCodePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginBAuthCodePresenter> create(LoginBAuthCodeModule module) {
    return new LoginBAuthCodeModule_ProvideLoginBAuthCodePresenterFactory(module);
  }
}
