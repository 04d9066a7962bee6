/*
 * Application subclass that stores itself in a static field, installs MultiDex on attach, and at
 * creation initializes shared preferences, Toasty styling and a global RxJava error handler. Its
 * onStart skips the parent's handling while the splash screen is current.
 */
package com.solvenor.photoediter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.multidex.MultiDex;

import com.lanbenix.adsmodule.AdsApplication;
import com.solvenor.photoediter.ui.SplashActivity;
import com.solvenor.photoediter.utils.SharedPrefsManager;

import es.dmoral.toasty.Toasty;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class App extends AdsApplication {
    private static App instance;
    public boolean adsPaused;

    private void configureToasty(){
        Toasty.Config.getInstance()
                .tintIcon(true)
                .apply();
    }

    public static App getInstance(){
        return instance;
    }

    /**
     * Used as the global RxJava handler, so errors RxJava cannot deliver are printed instead of
     * reaching the thread's uncaught-exception handler.
     */
    private static void handleRxError(Throwable e) throws Throwable {
        e.printStackTrace();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private void setupRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(e -> {
            handleRxError(e);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
        SharedPrefsManager.getInstance().init(this);
        configureToasty();
        setupRxErrorHandler();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if(currentActivity instanceof SplashActivity){
            AdsApplication.isForeground = true;
        }else {
            super.onStart(owner);
        }

    }
}
