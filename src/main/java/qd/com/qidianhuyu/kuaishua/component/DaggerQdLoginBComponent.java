/*
 * Injects LoginBActivity with a StringUtils and a LoginBPresenter. The Builder collects a
 * QdLoginBModule and an AppComponent, and build checks that both are set. initialize wraps the
 * module's presenter factory in a ScopedProvider, so the activity and getLoginPresenter share one
 * presenter. StringUtils is instead fetched from the AppComponent on every request, with no
 * caching.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import qd.com.library.component.AppComponent;
import qd.com.library.utils.StringUtils;
import qd.com.qidianhuyu.kuaishua.module.dm.QdLoginBModule;
import qd.com.qidianhuyu.kuaishua.module.dm.QdLoginBModule_ProvideLoginPresenterFactory;
import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginBPresenter;
import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity;
import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity_MembersInjector;

public final class DaggerQdLoginBComponent implements QdLoginBComponent {
  private Provider<LoginBPresenter> provideLoginPresenterProvider;

  /**
   * Unscoped: each get() asks the AppComponent again rather than reusing a value.
   */
  private Provider<StringUtils> getStringUtilsProvider;

  private MembersInjector<LoginBActivity> loginBActivityMembersInjector;

  private DaggerQdLoginBComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous factory keeps the Builder itself and reads builder.appComponent at each get().
    // A getStringUtils result of null throws NullPointerException at get() time, not when the
    // component is built.
    this.getStringUtilsProvider =
        new Factory<StringUtils>() {
          @Override
          public StringUtils get() {
            StringUtils returnValue = builder.appComponent.getStringUtils();
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    this.provideLoginPresenterProvider =
        ScopedProvider.create(
            QdLoginBModule_ProvideLoginPresenterFactory.create(builder.qdLoginBModule));

    // Providers are passed in the order the injector expects: StringUtils first, then the scoped
    // presenter, with noOp() covering supertypes.
    this.loginBActivityMembersInjector =
        LoginBActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            getStringUtilsProvider,
            provideLoginPresenterProvider);
  }

  @Override
  public void ingect(LoginBActivity activity) {
    loginBActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public LoginBPresenter getLoginPresenter() {
    return provideLoginPresenterProvider.get();
  }

  public static final class Builder {
    private QdLoginBModule qdLoginBModule;

    private AppComponent appComponent;

    private Builder() {}

    public QdLoginBComponent build() {
      // Module first, then appComponent: when both are missing, only the module is reported.
      if (qdLoginBModule == null) {
        throw new IllegalStateException("qdLoginBModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerQdLoginBComponent(this);
    }

    public Builder qdLoginBModule(QdLoginBModule qdLoginBModule) {
      // Null is rejected on set, so the later checks in build only catch setters that were never
      // called.
      if (qdLoginBModule == null) {
        throw new NullPointerException("qdLoginBModule");
      }
      this.qdLoginBModule = qdLoginBModule;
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
