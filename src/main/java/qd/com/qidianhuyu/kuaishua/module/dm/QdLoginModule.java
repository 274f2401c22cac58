/*
 * Dagger module that holds the LoginActivity passed to its constructor and provides a
 * LoginPresenter built around it, marked with the PerActivity scope.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.Module;
import dagger.Provides;

import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.presenter.activity.LoginPresenter;
import qd.com.qidianhuyu.kuaishua.ui.LoginActivity;

@Module
public class QdLoginModule {
    private LoginActivity view;

    public QdLoginModule(LoginActivity view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    LoginPresenter provideLoginPresenter() {
        return new LoginPresenter(view);
    }
}
