/*
 * Dagger factory that asks its LoginBWxModule for the presenter on each get and throws
 * NullPointerException on a null result, because the provide method is not marked Nullable; create
 * only wraps the constructor.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.internal.Factory;

import qd.com.qidianhuyu.kuaishua.presenter.LoginBWxPresenter;

public final class LoginBWxModule_ProvideLoginBWxPresenterFactory implements Factory<LoginBWxPresenter> {
  private final LoginBWxModule module;

  public LoginBWxModule_ProvideLoginBWxPresenterFactory(LoginBWxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginBWxPresenter get() {
    LoginBWxPresenter provided = module.provideLoginBWxPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginBWxPresenter> create(LoginBWxModule module) {
    return new LoginBWxModule_ProvideLoginBWxPresenterFactory(module);
  }
}
