/*
 * Holds weak references to the current page and to a login page, so this lazily created singleton
 * keeps neither alive. getCurrentActivity returns null when nothing was set or when the page has
 * already been collected.
 */
package qd.com.qidianhuyu.kuaishua.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记录当前前台页面和登录页（由 Application 的生命周期回调写入），弱引用不拖住已销毁的页面
 */
public class ActivityManager {

    private static ActivityManager sInstance;

    private WeakReference<Activity> currentActivity;
    private WeakReference<Activity> loginActivity;

    public static ActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityManager();
        }
        return sInstance;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setLoginActivity(Activity activity) {
        loginActivity = new WeakReference<>(activity);
    }

    /**
     * Setting null drops the reference entirely; a later setLoginActivity replaces it.
     */
    public void clearLoginActivity() {
        loginActivity = null;
    }
}
