/*
 * Dagger member injector for MainActivity: it first lets the BaseActivity injector fill the
 * inherited members, then sets mainPresenter from its provider.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import qd.com.library.base.activity.BaseActivity;
import qd.com.qidianhuyu.kuaishua.presenter.activity.MainPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MainPresenter> mainPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      // Fails at once with a clear message, before the supertype injector ever sees the null.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is requested from the provider on every injectMembers call, so which instance
    // arrives depends on how that provider is scoped.
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MainPresenter> mainPresenterProvider) {
    // Static factory equivalent to the constructor; both arguments are stored as given.
    return new MainActivity_MembersInjector(supertypeInjector, mainPresenterProvider);
  }
}
