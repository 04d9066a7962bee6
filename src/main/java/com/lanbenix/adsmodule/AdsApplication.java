/*
 * Application base class that tries to show an app-open ad each time the whole process returns to
 * the foreground. In onCreate it registers itself both for per-activity callbacks and as a
 * ProcessLifecycleOwner observer. onActivityStarted records the activity to show on. The
 * process-level onStart posts a delayed showAppOpenAd on the main looper and sets the static
 * isForeground flag, which onStop clears. Most of the other overrides are empty.
 */
package com.lanbenix.adsmodule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AdsApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * The activity the app-open ad is shown on. It is updated only while no app-open ad is
     * showing.
     */
    protected Activity currentActivity;
    public static boolean isForeground = false;
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }


    private void showAppOpenAd() {
        // Passes a null callback, so every skip or close path inside showAd simply returns.
        AppOpenAdManager.getInstance().showAd(currentActivity,null);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an app-open ad is on screen, the ad's own activity starts too; skipping it keeps
        // currentActivity pointing at the app's own activity.
        if (!AppOpenAdManager.getInstance().isShowing) {
            currentActivity = activity;
        }
    }
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Posting with a 500 ms delay makes the show run after the current lifecycle dispatch has
        // returned, using whatever currentActivity is by then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showAppOpenAd(), 500);
        isForeground = true;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Cleared when the process as a whole leaves the foreground, not on each activity stop.
        isForeground = false;
    }


    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
}
