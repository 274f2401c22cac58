/*
 * Dagger factory that asks its MainMineModule for the presenter on each get and throws
 * NullPointerException on a null result, because the provide method is not marked Nullable; create
 * only wraps the constructor.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.internal.Factory;

import qd.com.qidianhuyu.kuaishua.presenter.MainMinePresenter;

public final class MainMineModule_ProvideMainMinePresenterFactory implements Factory<MainMinePresenter> {
  private final MainMineModule module;

  public MainMineModule_ProvideMainMinePresenterFactory(MainMineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainMinePresenter get() {
    MainMinePresenter provided = module.provideMainMinePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MainMinePresenter> create(MainMineModule module) {
    return new MainMineModule_ProvideMainMinePresenterFactory(module);
  }
}
