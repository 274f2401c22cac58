/*
 * Dagger factory that asks its MainActivityModule for the presenter on each get and throws
 * NullPointerException on a null result, because the provide method is not marked Nullable; create
 * only wraps the constructor.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.internal.Factory;

import qd.com.qidianhuyu.kuaishua.presenter.activity.MainPresenter;

public final class MainActivityModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideMainPresenterFactory(MainActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainPresenter get() {
    MainPresenter provided = module.provideMainPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MainPresenter> create(MainActivityModule module) {
    return new MainActivityModule_ProvideMainPresenterFactory(module);
  }
}
