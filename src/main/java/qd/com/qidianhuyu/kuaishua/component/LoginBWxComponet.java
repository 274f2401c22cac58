/*
 * Declares the per-activity Dagger graph for the WeChat login fragment, combining AppComponent's
 * shared objects with LoginBWxModule to inject the fragment and expose its presenter.
 */
package qd.com.qidianhuyu.kuaishua.component;

import dagger.Component;

import qd.com.library.component.AppComponent;
import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.fragment.WeChatLoginFragment;
import qd.com.qidianhuyu.kuaishua.module.dm.LoginBWxModule;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBWxPresenter;

@PerActivity
@Component(modules = LoginBWxModule.class,dependencies = AppComponent.class)
public interface LoginBWxComponet {

    void ingect(WeChatLoginFragment fragment);

    LoginBWxPresenter getLoginBWxPresenter();
}
