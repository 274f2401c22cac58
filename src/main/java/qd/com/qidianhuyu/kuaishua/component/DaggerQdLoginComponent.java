/*
 * Builds the object graph for the login screen. A Builder collects the login module and the
 * app-wide component, initialize wires three providers once, and ingect fills a LoginActivity's
 * fields from them. The string utility is fetched from the app component on every request. The
 * login presenter is created once per component instance and cached, so the activity and any later
 * getLoginPresenter call receive the same presenter. Both Builder inputs are required before
 * build.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import qd.com.library.component.AppComponent;
import qd.com.library.utils.StringUtils;
import qd.com.qidianhuyu.kuaishua.module.dm.QdLoginModule;
import qd.com.qidianhuyu.kuaishua.module.dm.QdLoginModule_ProvideLoginPresenterFactory;
import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginPresenter;
import qd.com.qidianhuyu.kuaishua.ui.LoginActivity;
import qd.com.qidianhuyu.kuaishua.ui.LoginActivity_MembersInjector;

public final class DaggerQdLoginComponent implements QdLoginComponent {
  /**
   * Scoped wrapper: the first get creates the presenter through the module factory, and every
   * later get returns that same instance.
   */
  private Provider<LoginPresenter> provideLoginPresenterProvider;

  private Provider<StringUtils> getStringUtilsProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerQdLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reads builder.appComponent on every get rather than caching the result. A null result
    // becomes a NullPointerException instead of being injected.
    this.getStringUtilsProvider = new Factory<StringUtils>() {
  @Override
  public StringUtils get() {
    StringUtils provided = builder.appComponent.getStringUtils();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};

    this.provideLoginPresenterProvider =
        ScopedProvider.create(QdLoginModule_ProvideLoginPresenterFactory.create(builder.qdLoginModule));

    // The no-op supertype injector means no superclass members are filled on this path. The
    // activity's own fields take their values from the two providers above.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(
        MembersInjectors.noOp(), getStringUtilsProvider, provideLoginPresenterProvider);
  }


  @Override
  public void ingect(LoginActivity activity) {
  loginActivityMembersInjector.injectMembers(activity);
}


  @Override
  public LoginPresenter getLoginPresenter() {
    return provideLoginPresenterProvider.get();
  }

  public static final class Builder {
    private QdLoginModule qdLoginModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException when either dependency is missing, so initialize can
     * rely on both fields being set.
     */
    public QdLoginComponent build() {
      if (qdLoginModule == null) {
        throw new IllegalStateException("qdLoginModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerQdLoginComponent(this);
    }

    public Builder qdLoginModule(QdLoginModule qdLoginModule) {
      if (qdLoginModule == null) {
        throw new NullPointerException("qdLoginModule");
      }
      this.qdLoginModule = qdLoginModule;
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
