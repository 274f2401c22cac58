/*
 * Holds the process-wide application instance and the injection component, both set up once in
 * onCreate.
 */
package qd.com.library.base.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import qd.com.library.component.AppComponent;
import qd.com.library.component.DaggerAppComponent;

/**
 * 基础 Application：给库提供全局 Context，初始化路由，创建全局注入组件
 */
public class BaseApplication extends Application {

    private static BaseApplication sBaseApplication;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything initialised afterwards can already reach the static context.
        sBaseApplication = this;
        //路由
        ARouter.init(this);
        appComponent = DaggerAppComponent.create();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getBaseApplication() {
        return sBaseApplication;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
