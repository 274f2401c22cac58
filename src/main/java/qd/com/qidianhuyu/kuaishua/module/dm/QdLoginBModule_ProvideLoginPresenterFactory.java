/*
 * Dagger factory that asks its QdLoginBModule for the presenter on each get and throws
 * NullPointerException on a null result, because the provide method is not marked Nullable; create
 * only wraps the constructor.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.internal.Factory;

import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginBPresenter;

public final class QdLoginBModule_ProvideLoginPresenterFactory implements Factory<LoginBPresenter> {
  private final QdLoginBModule module;

  public QdLoginBModule_ProvideLoginPresenterFactory(QdLoginBModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginBPresenter get() {
    LoginBPresenter provided = module.provideLoginPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginBPresenter> create(QdLoginBModule module) {
    return new QdLoginBModule_ProvideLoginPresenterFactory(module);
  }
}
