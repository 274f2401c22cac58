/*
 * Dagger module that holds the AuthCodeLoginFragment passed to its constructor and provides a
 * LoginBAuthCodePresenter built around that fragment, marked with the PerActivity scope.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.Module;
import dagger.Provides;

import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.presenter.LoginBAuthCodePresenter;
import qd.com.qidianhuyu.kuaishua.fragment.AuthCodeLoginFragment;

@Module
public class LoginBAuthCodeModule {
    private AuthCodeLoginFragment view;

    public LoginBAuthCodeModule(AuthCodeLoginFragment view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    LoginBAuthCodePresenter provideLoginBAuthCodePresenter() {
        return new LoginBAuthCodePresenter(view);
    }
}
