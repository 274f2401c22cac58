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
            ActivityLifecycleObserver ALObserver = observer.get();
            if (ALObserver == null) {
                outDate.add(observer);
            } else {
                if (ALObserver instanceof View) {
                    if (((View)ALObserver).getContext() == activity) {
                        ALObserver.onResume();
                    }
                }
            }
        }

        for (SoftReference<ActivityLifecycleObserver> od: outDate) {
            observers.remove(od);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        List<SoftReference<ActivityLifecycleObserver>> outDate = new ArrayList<>();
        for (SoftReference<ActivityLifecycleObserver> observer : observers) {
            ActivityLifecycleObserver ALObserver = observer.get();
            if (ALObserver == null) {
                outDate.add(observer);
            } else {
                if (ALObserver instanceof View) {
                    if (((View)ALObserver).getContext() == activity) {
                        ALObserver.onStop();
                    }
                }
            }
        }

        for (SoftReference<ActivityLifecycleObserver> od: outDate) {
            observers.remove(od);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void registerObserver(ActivityLifecycleObserver observer) {
        observers.add(new SoftReference<>(observer));
    }
}
