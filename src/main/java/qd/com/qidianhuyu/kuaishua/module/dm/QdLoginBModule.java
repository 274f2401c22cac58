/*
 * Dagger module that holds the LoginBActivity passed to its constructor and provides a
 * LoginBPresenter built around it, marked with the PerActivity scope.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.Module;
import dagger.Provides;

import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginBPresenter;
import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity;

@Module
public class QdLoginBModule {
    private LoginBActivity view;

    public QdLoginBModule(LoginBActivity view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    LoginBPresenter provideLoginPresenter() {
        return new LoginBPresenter(view);
    }
}
