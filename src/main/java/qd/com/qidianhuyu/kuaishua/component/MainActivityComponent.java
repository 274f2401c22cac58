/*
 * Declares the per-activity Dagger graph for MainActivity, combining AppComponent with
 * MainActivityModule to inject the activity and expose a MainPresenter.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.Component;

import qd.com.library.component.AppComponent;
import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.module.dm.MainActivityModule;
import qd.com.qidianhuyu.kuaishua.presenter.activity.MainPresenter;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;

@PerActivity
@Component(modules = MainActivityModule.class,dependencies = AppComponent.class)
public interface MainActivityComponent {

    void ingect(MainActivity activity);

    MainPresenter getMainPresenter();
}
