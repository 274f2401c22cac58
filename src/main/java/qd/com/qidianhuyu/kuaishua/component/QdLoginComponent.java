/*
 * Declares the per-activity Dagger graph for LoginActivity. Dagger implements it as
 * DaggerQdLoginComponent, whose builder requires both the AppComponent and a QdLoginModule.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.Component;

import qd.com.library.component.AppComponent;
import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.module.dm.QdLoginModule;
import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginPresenter;
import qd.com.qidianhuyu.kuaishua.ui.LoginActivity;

@PerActivity
@Component(dependencies = AppComponent.class,modules = QdLoginModule.class)
public interface QdLoginComponent {

    void ingect(LoginActivity activity);

    LoginPresenter getLoginPresenter();
}
