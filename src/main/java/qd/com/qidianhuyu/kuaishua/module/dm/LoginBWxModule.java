/*
 * Dagger module that holds the WeChatLoginFragment passed to its constructor and provides a
 * LoginBWxPresenter built around it, marked with the PerActivity scope.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.Module;
import dagger.Provides;

import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBWxPresenter;
import qd.com.qidianhuyu.kuaishua.fragment.WeChatLoginFragment;

@Module
public class LoginBWxModule {
    private WeChatLoginFragment view;

    public LoginBWxModule(WeChatLoginFragment view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    LoginBWxPresenter provideLoginBWxPresenter() {
        return new LoginBWxPresenter(view);
    }
}
