/*
 * Dagger module that holds the MainMineFragment passed to its constructor and provides a
 * MainMinePresenter built around it, marked with the PerActivity scope.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.Module;
import dagger.Provides;

import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.fragment.MainMineFragment;
import qd.com.qidianhuyu.kuaishua.presenter.MainMinePresenter;

@Module
public class MainMineModule {
    private MainMineFragment view;

    public MainMineModule(MainMineFragment view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    MainMinePresenter provideMainMinePresenter() {
        return new MainMinePresenter(view);
    }
}
