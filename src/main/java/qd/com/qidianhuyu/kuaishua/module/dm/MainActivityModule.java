/*
 * Dagger module that holds the MainActivity passed to its constructor and provides a MainPresenter
 * built around it, marked with the PerActivity scope.
 */
package qd.com.qidianhuyu.kuaishua.module.dm;

import dagger.Module;
import dagger.Provides;

import qd.com.library.scope.PerActivity;
import qd.com.qidianhuyu.kuaishua.presenter.activity.MainPresenter;
import qd.com.qidianhuyu.kuaishua.ui.MainActivity;

@Module
public class MainActivityModule {
    private MainActivity view;

    public MainActivityModule(MainActivity view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    MainPresenter provideMainPresenter() {
        return new MainPresenter(view);
    }
}
