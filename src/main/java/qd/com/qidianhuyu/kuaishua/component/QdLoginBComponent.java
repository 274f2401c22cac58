/*
 * Declares the per-activity Dagger graph for LoginBActivity. Here getLoginPresenter returns a
 * LoginBPresenter, not the LoginPresenter of QdLoginComponent.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.Component;

import qd.com.library.component.AppComponent;
import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.module.dm.QdLoginBModule;
import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginBPresenter;
import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity;

@PerActivity
@Component(dependencies = AppComponent.class,modules = QdLoginBModule.class)
public interface QdLoginBComponent {

    void ingect(LoginBActivity activity);

    LoginBPresenter getLoginPresenter();
}
