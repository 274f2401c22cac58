/*
 * Performs Dagger member injection for AuthCodeLoginFragment. injectMembers first lets the
 * BaseFragment injector fill the inherited members, then sets loginPresenter from its provider.
 * create is a static factory taking the same two dependencies as the constructor.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import qd.com.library.base.fragment.BaseFragment;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBAuthCodePresenter;

public final class AuthCodeLoginFragment_MembersInjector
    implements MembersInjector<AuthCodeLoginFragment> {
  private final MembersInjector<BaseFragment<LoginBAuthCodePresenter>>
      supertypeInjector;
  private final Provider<LoginBAuthCodePresenter> loginPresenterProvider;

  public AuthCodeLoginFragment_MembersInjector(
      MembersInjector<BaseFragment<LoginBAuthCodePresenter>> supertypeInjector,
      Provider<LoginBAuthCodePresenter> loginPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(AuthCodeLoginFragment instance) {
    // A null target fails fast with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first, so the subclass field is always assigned last.
    supertypeInjector.injectMembers(instance);
    // Calls provider.get() once per injection; whether that yields a shared or a new presenter
    // depends on the provider's scope.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static MembersInjector<AuthCodeLoginFragment> create(
      MembersInjector<BaseFragment<LoginBAuthCodePresenter>> supertypeInjector,
      Provider<LoginBAuthCodePresenter> loginPresenterProvider) {
    return new AuthCodeLoginFragment_MembersInjector(supertypeInjector, loginPresenterProvider);
  }
}
