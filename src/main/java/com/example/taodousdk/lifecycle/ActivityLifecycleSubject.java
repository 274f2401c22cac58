/*
 * Forwards activity resume and stop events to registered observers that are Views inside that
 * activity. Observers are held through SoftReferences, so registering does not keep them
 * reachable. Each resume or stop pass collects cleared references and removes them after the loop.
 * Events arrive only once an instance is registered with the Application as its activity lifecycle
 * callbacks.
 */
package com.example.taodousdk.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ActivityLifecycleSubject implements Application.ActivityLifecycleCallbacks {

    /**
     * Plain unsynchronized list; lifecycle callbacks arrive on the main thread, so
     * registerObserver is expected to run there as well.
     */
    private final List<SoftReference<ActivityLifecycleObserver>> observers;

    public ActivityLifecycleSubject() {
        observers = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        List<SoftReference<ActivityLifecycleObserver>> outDate = new ArrayList<>();
        for (SoftReference<ActivityLifecycleObserver> observer : observers) {
            ActivityLifecycleObserver lifecycleObserver = observer.get();
            if (lifecycleObserver == null) {
                outDate.add(observer);
            } else {
                // Observers that are not Views are never notified. A View matches only when its
                // context is that very activity object.
                if (lifecycleObserver instanceof View) {
                    if (((View)lifecycleObserver).getContext() == activity) {
                        lifecycleObserver.onResume();
                    }
                }
            }
        }

        // Cleared references are removed here rather than inside the for-each, because removing
        // during iteration would throw ConcurrentModificationException.
        for (SoftReference<ActivityLifecycleObserver> reference: outDate) {
            observers.remove(reference);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        List<SoftReference<ActivityLifecycleObserver>> outDate = new ArrayList<>();
        for (SoftReference<ActivityLifecycleObserver> observer : observers) {
            ActivityLifecycleObserver lifecycleObserver = observer.get();
            if (lifecycleObserver == null) {
                outDate.add(observer);
            } else {
                if (lifecycleObserver instanceof View) {
                    // Same matching rule as onActivityResumed, calling onStop instead.
                    if (((View)lifecycleObserver).getContext() == activity) {
                        lifecycleObserver.onStop();
                    }
                }
            }
        }

        for (SoftReference<ActivityLifecycleObserver> reference: outDate) {
            observers.remove(reference);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void registerObserver(ActivityLifecycleObserver observer) {
        // No duplicate check: registering the same observer twice gives it two calls per matching
        // event.
        observers.add(new SoftReference<>(observer));
    }
}
