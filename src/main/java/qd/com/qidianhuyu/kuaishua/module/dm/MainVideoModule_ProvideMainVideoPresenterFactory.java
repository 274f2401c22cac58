/*
 * Dagger factory that asks its MainVideoModule for the presenter on each get and throws
 * NullPointerException on a null result, because the provide method is not marked Nullable; create
 * only wraps the constructor.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.internal.Factory;

import qd.com.qidianhuyu.kuaishua.presenter.MainVideoPresenter;

public final class MainVideoModule_ProvideMainVideoPresenterFactory implements Factory<MainVideoPresenter> {
  private final MainVideoModule module;

  public MainVideoModule_ProvideMainVideoPresenterFactory(MainVideoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainVideoPresenter get() {
    MainVideoPresenter provided = module.provideMainVideoPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MainVideoPresenter> create(MainVideoModule module) {
    return new MainVideoModule_ProvideMainVideoPresenterFactory(module);
  }
}
