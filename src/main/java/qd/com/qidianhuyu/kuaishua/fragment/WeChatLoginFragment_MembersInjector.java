/*
 * Injects a WeChatLoginFragment's dependencies in two steps. The BaseFragment supertype injector
 * fills the inherited members first. Then loginPresenter is set from its provider. create is a
 * static factory that just calls the constructor.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import qd.com.library.base.fragment.BaseFragment;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBWxPresenter;

public final class WeChatLoginFragment_MembersInjector
    implements MembersInjector<WeChatLoginFragment> {
  private final MembersInjector<BaseFragment<LoginBWxPresenter>> supertypeInjector;
  private final Provider<LoginBWxPresenter> loginPresenterProvider;

  public WeChatLoginFragment_MembersInjector(
      MembersInjector<BaseFragment<LoginBWxPresenter>> supertypeInjector,
      Provider<LoginBWxPresenter> loginPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(WeChatLoginFragment instance) {
    // A null instance is rejected up front, so nothing is injected partially.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so the base class's fields are set before the subclass's own
    // field.
    supertypeInjector.injectMembers(instance);
    // A fresh provider.get() runs on every injectMembers call.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static MembersInjector<WeChatLoginFragment> create(
      MembersInjector<BaseFragment<LoginBWxPresenter>> supertypeInjector,
      Provider<LoginBWxPresenter> loginPresenterProvider) {
    return new WeChatLoginFragment_MembersInjector(supertypeInjector, loginPresenterProvider);
  }
}
