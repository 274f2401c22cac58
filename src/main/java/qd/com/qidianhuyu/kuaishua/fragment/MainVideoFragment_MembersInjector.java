/*
 * Supplies a MainVideoFragment's dependencies. The supertype injector first fills the fields
 * declared by BaseFragment, then a presenter taken from the provider is stored in the fragment's
 * mainVideoPresenter field. The static create method builds the injector from these two
 * collaborators.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import qd.com.library.base.fragment.BaseFragment;
import qd.com.qidianhuyu.kuaishua.presenter.MainVideoPresenter;

public final class MainVideoFragment_MembersInjector implements MembersInjector<MainVideoFragment> {
  private final MembersInjector<BaseFragment<MainVideoPresenter>> supertypeInjector;
  private final Provider<MainVideoPresenter> mainVideoPresenterProvider;

  public MainVideoFragment_MembersInjector(
      MembersInjector<BaseFragment<MainVideoPresenter>> supertypeInjector,
      Provider<MainVideoPresenter> mainVideoPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainVideoPresenterProvider = mainVideoPresenterProvider;
  }

  @Override
  public void injectMembers(MainVideoFragment instance) {
    // A null target fails at once, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the supertype step, so the base-class fields are set before the presenter is.
    instance.mainVideoPresenter = mainVideoPresenterProvider.get();
  }

  public static MembersInjector<MainVideoFragment> create(
      MembersInjector<BaseFragment<MainVideoPresenter>> supertypeInjector,
      Provider<MainVideoPresenter> mainVideoPresenterProvider) {
    return new MainVideoFragment_MembersInjector(supertypeInjector, mainVideoPresenterProvider);
  }
}
