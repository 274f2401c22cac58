/*
 * Declares the per-activity Dagger graph for MainMineFragment, combining AppComponent with
 * MainMineModule to inject the fragment and hand out its presenter.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.Component;

import qd.com.library.component.AppComponent;
import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.fragment.MainMineFragment;
import qd.com.qidianhuyu.kuaishua.module.dm.MainMineModule;
import qd.com.qidianhuyu.kuaishua.presenter.MainMinePresenter;

@PerActivity
@Component(modules = MainMineModule.class,dependencies = AppComponent.class)
public interface MainMineComponent {

    void ingect(MainMineFragment fragment);

    MainMinePresenter getMainMinePresenter();
}
