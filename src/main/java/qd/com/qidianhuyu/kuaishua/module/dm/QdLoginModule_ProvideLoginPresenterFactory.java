/*
 * Dagger factory that asks its QdLoginModule for the presenter on each get and throws
 * NullPointerException on a null result, because the provide method is not marked Nullable; create
 * only wraps the constructor.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.internal.Factory;

import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginPresenter;

public final class QdLoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final QdLoginModule module;

  public QdLoginModule_ProvideLoginPresenterFactory(QdLoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter provided = module.provideLoginPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginPresenter> create(QdLoginModule module) {
    return new QdLoginModule_ProvideLoginPresenterFactory(module);
  }
}
