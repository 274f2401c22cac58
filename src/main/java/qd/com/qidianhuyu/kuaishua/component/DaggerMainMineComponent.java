/*
 * Supplies MainMineFragment with a MainMinePresenter. Builder gathers a MainMineModule and an
 * AppComponent; build throws IllegalStateException if either was never set. The constructor calls
 * initialize once to put the module's presenter factory behind a ScopedProvider and to create the
 * fragment injector from it. ingect therefore gives the fragment the same instance that
 * getMainMinePresenter returns, and the AppComponent is not used by initialize.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import qd.com.library.component.AppComponent;
import qd.com.qidianhuyu.kuaishua.fragment.MainMineFragment;
import qd.com.qidianhuyu.kuaishua.fragment.MainMineFragment_MembersInjector;
import qd.com.qidianhuyu.kuaishua.module.dm.MainMineModule;
import qd.com.qidianhuyu.kuaishua.module.dm.MainMineModule_ProvideMainMinePresenterFactory;
import qd.com.qidianhuyu.kuaishua.presenter.MainMinePresenter;

public final class DaggerMainMineComponent implements MainMineComponent {
  /**
   * After its first get(), this provider keeps returning the first presenter the module factory
   * made.
   */
  private Provider<MainMinePresenter> provideMainMinePresenterProvider;

  private MembersInjector<MainMineFragment> mainMineFragmentMembersInjector;

  private DaggerMainMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainMinePresenterProvider =
        ScopedProvider.create(
            MainMineModule_ProvideMainMinePresenterFactory.create(builder.mainMineModule));

    // noOp() leaves supertype fields untouched; only the presenter comes from this component.
    this.mainMineFragmentMembersInjector =
        MainMineFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideMainMinePresenterProvider);
  }

  @Override
  public void ingect(MainMineFragment fragment) {
    mainMineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public MainMinePresenter getMainMinePresenter() {
    return provideMainMinePresenterProvider.get();
  }

  public static final class Builder {
    private MainMineModule mainMineModule;

    private AppComponent appComponent;

    private Builder() {}

    public MainMineComponent build() {
      // If both dependencies are missing, the module check fires first.
      if (mainMineModule == null) {
        throw new IllegalStateException("mainMineModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerMainMineComponent(this);
    }

    public Builder mainMineModule(MainMineModule mainMineModule) {
      // Passing null throws NullPointerException right away instead of being kept.
      if (mainMineModule == null) {
        throw new NullPointerException("mainMineModule");
      }
      this.mainMineModule = mainMineModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
