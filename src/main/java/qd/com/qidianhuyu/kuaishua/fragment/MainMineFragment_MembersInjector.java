/*
 * Performs Dagger member injection for MainMineFragment. injectMembers fills the inherited
 * BaseFragment members through the supertype injector, then sets mainMinePresenter from its
 * provider. create simply wraps the constructor.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import qd.com.library.base.fragment.BaseFragment;
import qd.com.qidianhuyu.kuaishua.presenter.MainMinePresenter;

public final class MainMineFragment_MembersInjector
    implements MembersInjector<MainMineFragment> {
  private final MembersInjector<BaseFragment<MainMinePresenter>>
      supertypeInjector;
  private final Provider<MainMinePresenter> mainMinePresenterProvider;

  public MainMineFragment_MembersInjector(
      MembersInjector<BaseFragment<MainMinePresenter>> supertypeInjector,
      Provider<MainMinePresenter> mainMinePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainMinePresenterProvider = mainMinePresenterProvider;
  }

  @Override
  public void injectMembers(MainMineFragment instance) {
    // A null target fails with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the superclass pass, so getFragmentPresenter returns a presenter only once
    // this whole injection has finished.
    instance.mainMinePresenter = mainMinePresenterProvider.get();
  }

  public static MembersInjector<MainMineFragment> create(
      MembersInjector<BaseFragment<MainMinePresenter>> supertypeInjector,
      Provider<MainMinePresenter> mainMinePresenterProvider) {
    return new MainMineFragment_MembersInjector(supertypeInjector, mainMinePresenterProvider);
  }
}
