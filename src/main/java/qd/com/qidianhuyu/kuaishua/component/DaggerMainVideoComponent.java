/*
 * Provides MainVideoFragment with a single MainVideoPresenter. Builder requires a MainVideoModule
 * and an AppComponent: setters throw on null, and build throws if either is absent. initialize,
 * called once by the private constructor, makes the module's factory a ScopedProvider and builds
 * the fragment injector on it. ingect and getMainVideoPresenter thus yield one shared presenter,
 * while the AppComponent is checked but never read.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import qd.com.library.component.AppComponent;
import qd.com.qidianhuyu.kuaishua.fragment.MainVideoFragment;
import qd.com.qidianhuyu.kuaishua.fragment.MainVideoFragment_MembersInjector;
import qd.com.qidianhuyu.kuaishua.module.dm.MainVideoModule;
import qd.com.qidianhuyu.kuaishua.module.dm.MainVideoModule_ProvideMainVideoPresenterFactory;
import qd.com.qidianhuyu.kuaishua.presenter.MainVideoPresenter;

public final class DaggerMainVideoComponent implements MainVideoComponent {
  /**
   * The first get() creates the presenter through MainVideoModule's factory, and later gets reuse
   * it.
   */
  private Provider<MainVideoPresenter> provideMainVideoPresenterProvider;

  private MembersInjector<MainVideoFragment> mainVideoFragmentMembersInjector;

  private DaggerMainVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainVideoPresenterProvider =
        ScopedProvider.create(
            MainVideoModule_ProvideMainVideoPresenterFactory.create(builder.mainVideoModule));

    // Supertype members get noOp(); the presenter is the only injected dependency.
    this.mainVideoFragmentMembersInjector =
        MainVideoFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideMainVideoPresenterProvider);
  }

  @Override
  public void ingect(MainVideoFragment fragment) {
    mainVideoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public MainVideoPresenter getMainVideoPresenter() {
    return provideMainVideoPresenterProvider.get();
  }

  public static final class Builder {
    private MainVideoModule mainVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    public MainVideoComponent build() {
      // The module check comes first, so its message wins when both dependencies are missing.
      if (mainVideoModule == null) {
        throw new IllegalStateException("mainVideoModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerMainVideoComponent(this);
    }

    public Builder mainVideoModule(MainVideoModule mainVideoModule) {
      // Null is refused immediately, so build never sees a null it did not expect.
      if (mainVideoModule == null) {
        throw new NullPointerException("mainVideoModule");
      }
      this.mainVideoModule = mainVideoModule;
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
