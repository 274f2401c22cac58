/*
 * Dagger component that wires MainActivity to its MainPresenter. The Builder collects a
 * MainActivityModule and an AppComponent, build checks that both are present, and initialize
 * creates one scoped presenter provider. Both injection and getMainPresenter read from that
 * provider.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import qd.com.library.component.AppComponent;
import qd.com.qidianhuyu.kuaishua.module.dm.MainActivityModule;
import qd.com.qidianhuyu.kuaishua.module.dm.MainActivityModule_ProvideMainPresenterFactory;
import qd.com.qidianhuyu.kuaishua.presenter.activity.MainPresenter;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity_MembersInjector;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Scoped provider, so every get on this component instance returns the same MainPresenter.
   */
  private Provider<MainPresenter> provideMainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module's presenter factory is wrapped in ScopedProvider, so the presenter is built on
    // the first get and then reused.
    this.provideMainPresenterProvider =
        ScopedProvider.create(
            MainActivityModule_ProvideMainPresenterFactory.create(builder.mainActivityModule));

    // The noOp injector means no supertype members are injected; only the presenter is set on the
    // activity.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideMainPresenterProvider);
  }

  /**
   * Sets the activity's injected presenter from the shared provider, so it is the same object that
   * getMainPresenter returns.
   */
  @Override
  public void ingect(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public MainPresenter getMainPresenter() {
    return provideMainPresenterProvider.get();
  }

  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called first; otherwise build throws IllegalStateException
     * naming the missing part.
     */
    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException("mainActivityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing module is caught here rather
     * than in initialize.
     */
    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      if (mainActivityModule == null) {
        throw new NullPointerException("mainActivityModule");
      }
      this.mainActivityModule = mainActivityModule;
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
