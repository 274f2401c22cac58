/*
 * Hooks that ActivityLifecycleSubject calls when the observer view's activity resumes or stops.
 */
package com.example.taodousdk.lifecycle;

@Deprecated
public interface ActivityLifecycleObserver {

    void onResume();

    void onStop();
}
