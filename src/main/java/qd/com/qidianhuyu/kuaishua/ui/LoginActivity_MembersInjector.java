/*
 * Fills the injected fields of a LoginActivity: injectMembers first runs the BaseActivity injector
 * on the instance, then sets stringUtils and loginPresenter from their providers. The three
 * collaborators are fixed at construction, either directly or through the static create factory.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import qd.com.library.base.activity.BaseActivity;
import qd.com.library.utils.StringUtils;
import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginPresenter;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<StringUtils> stringUtilsProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StringUtils> stringUtilsProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.stringUtilsProvider = stringUtilsProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance fails here, before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, then the two LoginActivity fields, each with one get()
    // call on its provider.
    supertypeInjector.injectMembers(instance);
    instance.stringUtils = stringUtilsProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StringUtils> stringUtilsProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(
        supertypeInjector, stringUtilsProvider, loginPresenterProvider);
  }
}
