/*
 * Gives WeChatLoginFragment its LoginBWxPresenter. Builder takes a LoginBWxModule and an
 * AppComponent, each null-checked on set and checked again for presence in build. initialize runs
 * once from the constructor: it wraps the module's presenter factory in a ScopedProvider and feeds
 * that provider to the fragment's members injector. As a result, ingect and getLoginBWxPresenter
 * hand out the same presenter, and the AppComponent is required but never read.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import qd.com.library.component.AppComponent;
import qd.com.qidianhuyu.kuaishua.fragment.WeChatLoginFragment;
import qd.com.qidianhuyu.kuaishua.fragment.WeChatLoginFragment_MembersInjector;
import qd.com.qidianhuyu.kuaishua.module.dm.LoginBWxModule;
import qd.com.qidianhuyu.kuaishua.module.dm.LoginBWxModule_ProvideLoginBWxPresenterFactory;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBWxPresenter;

public final class DaggerLoginBWxComponet implements LoginBWxComponet {
  /**
   * Scoped, so the presenter is created on the first get() and reused for the life of this
   * component.
   */
  private Provider<LoginBWxPresenter> provideLoginBWxPresenterProvider;

  private MembersInjector<WeChatLoginFragment> weChatLoginFragmentMembersInjector;

  private DaggerLoginBWxComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideLoginBWxPresenterProvider =
        ScopedProvider.create(
            LoginBWxModule_ProvideLoginBWxPresenterFactory.create(builder.loginBWxModule));

    // Nothing is injected for supertypes (noOp); the fragment receives the scoped presenter.
    this.weChatLoginFragmentMembersInjector =
        WeChatLoginFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideLoginBWxPresenterProvider);
  }

  @Override
  public void ingect(WeChatLoginFragment fragment) {
    weChatLoginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public LoginBWxPresenter getLoginBWxPresenter() {
    return provideLoginBWxPresenterProvider.get();
  }

  public static final class Builder {
    private LoginBWxModule loginBWxModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginBWxComponet build() {
      // The order of checks decides which message appears when both are missing.
      if (loginBWxModule == null) {
        throw new IllegalStateException("loginBWxModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerLoginBWxComponet(this);
    }

    public Builder loginBWxModule(LoginBWxModule loginBWxModule) {
      // Null fails here with NullPointerException, before build is ever reached.
      if (loginBWxModule == null) {
        throw new NullPointerException("loginBWxModule");
      }
      this.loginBWxModule = loginBWxModule;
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
