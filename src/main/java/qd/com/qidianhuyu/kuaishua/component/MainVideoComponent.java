/*
 * Declares the per-activity Dagger graph for MainVideoFragment, combining AppComponent with
 * MainVideoModule to inject the fragment and hand out its presenter.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.Component;

import qd.com.library.component.AppComponent;
import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.fragment.MainVideoFragment;
import qd.com.qidianhuyu.kuaishua.module.dm.MainVideoModule;
import qd.com.qidianhuyu.kuaishua.presenter.MainVideoPresenter;

@PerActivity
@Component(modules = MainVideoModule.class,dependencies = AppComponent.class)
public interface MainVideoComponent {

    void ingect(MainVideoFragment fragment);

    MainVideoPresenter getMainVideoPresenter();
}
