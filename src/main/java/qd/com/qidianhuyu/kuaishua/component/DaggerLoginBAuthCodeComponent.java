/*
 * Wires AuthCodeLoginFragment to one LoginBAuthCodePresenter. The Builder collects a
 * LoginBAuthCodeModule and an AppComponent, and build refuses to continue unless both are set. The
 * constructor runs initialize once, which wraps the module's presenter factory in a ScopedProvider
 * and hands it to the fragment's members injector. ingect and getLoginBAuthCodePresenter therefore
 * share a single presenter per component, and initialize never reads the AppComponent.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import qd.com.library.component.AppComponent;
import qd.com.qidianhuyu.kuaishua.fragment.AuthCodeLoginFragment;
import qd.com.qidianhuyu.kuaishua.fragment.AuthCodeLoginFragment_MembersInjector;
import qd.com.qidianhuyu.kuaishua.module.dm.LoginBAuthCodeModule;
import qd.com.qidianhuyu.kuaishua.module.dm.LoginBAuthCodeModule_ProvideLoginBAuthCodePresenterFactory;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBAuthCodePresenter;

public final class DaggerLoginBAuthCodeComponent implements LoginBAuthCodeComponent {
  /**
   * ScopedProvider makes the first get() call the module factory and every later get() return that
   * same presenter.
   */
  private Provider<LoginBAuthCodePresenter> provideLoginBAuthCodePresenterProvider;

  private MembersInjector<AuthCodeLoginFragment> authCodeLoginFragmentMembersInjector;

  private DaggerLoginBAuthCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideLoginBAuthCodePresenterProvider =
        ScopedProvider.create(
            LoginBAuthCodeModule_ProvideLoginBAuthCodePresenterFactory.create(
                builder.loginBAuthCodeModule));

    // noOp() injects nothing into the fragment's supertypes; only the presenter field is filled
    // from the scoped provider.
    this.authCodeLoginFragmentMembersInjector =
        AuthCodeLoginFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideLoginBAuthCodePresenterProvider);
  }

  @Override
  public void ingect(AuthCodeLoginFragment fragment) {
    authCodeLoginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public LoginBAuthCodePresenter getLoginBAuthCodePresenter() {
    return provideLoginBAuthCodePresenterProvider.get();
  }

  public static final class Builder {
    private LoginBAuthCodeModule loginBAuthCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginBAuthCodeComponent build() {
      // The module is checked first, so with both missing the message names the module.
      if (loginBAuthCodeModule == null) {
        throw new IllegalStateException("loginBAuthCodeModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerLoginBAuthCodeComponent(this);
    }

    public Builder loginBAuthCodeModule(LoginBAuthCodeModule loginBAuthCodeModule) {
      // Setters reject null at once, so build's IllegalStateException means a setter was never
      // called.
      if (loginBAuthCodeModule == null) {
        throw new NullPointerException("loginBAuthCodeModule");
      }
      this.loginBAuthCodeModule = loginBAuthCodeModule;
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
