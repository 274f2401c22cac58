/*
 * Fills the injected fields of a LoginBActivity: injectMembers runs the BaseActivity injector on
 * the instance, then sets stringUtils and loginPresenter from their providers. The providers are
 * fixed at construction or through the static create factory. LoginBActivity.initParameter later
 * replaces the injected presenter with its own instance.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import qd.com.library.base.activity.BaseActivity;
import qd.com.library.utils.StringUtils;
import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginBPresenter;

public final class LoginBActivity_MembersInjector implements MembersInjector<LoginBActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<StringUtils> stringUtilsProvider;

  private final Provider<LoginBPresenter> loginPresenterProvider;

  public LoginBActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StringUtils> stringUtilsProvider,
      Provider<LoginBPresenter> loginPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.stringUtilsProvider = stringUtilsProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginBActivity instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the subclass fields, so the subclass assignments happen
    // last.
    supertypeInjector.injectMembers(instance);
    instance.stringUtils = stringUtilsProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static MembersInjector<LoginBActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StringUtils> stringUtilsProvider,
      Provider<LoginBPresenter> loginPresenterProvider) {
    return new LoginBActivity_MembersInjector(
        supertypeInjector, stringUtilsProvider, loginPresenterProvider);
  }
}
