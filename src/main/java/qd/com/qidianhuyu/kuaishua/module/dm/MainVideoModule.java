/*
 * Dagger module that holds the MainVideoFragment passed to its constructor and provides a
 * MainVideoPresenter built around it, marked with the PerActivity scope.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.Module;
import dagger.Provides;

import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.fragment.MainVideoFragment;
import qd.com.qidianhuyu.kuaishua.presenter.MainVideoPresenter;

@Module
public class MainVideoModule {
    private MainVideoFragment view;

    public MainVideoModule(MainVideoFragment view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    MainVideoPresenter provideMainVideoPresenter() {
        return new MainVideoPresenter(view);
    }
}
