/*
 * Declares the per-activity Dagger graph for the auth-code login fragment. It draws shared objects
 * from AppComponent and adds LoginBAuthCodeModule to inject the fragment and expose its presenter.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.Component;

import qd.com.library.component.AppComponent;
import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.fragment.AuthCodeLoginFragment;
import qd.com.qidianhuyu.kuaishua.module.dm.LoginBAuthCodeModule;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBAuthCodePresenter;

@PerActivity
@Component(modules = LoginBAuthCodeModule.class,dependencies = AppComponent.class)
public interface LoginBAuthCodeComponent {

    void ingect(AuthCodeLoginFragment fragment);

    LoginBAuthCodePresenter getLoginBAuthCodePresenter();
}
