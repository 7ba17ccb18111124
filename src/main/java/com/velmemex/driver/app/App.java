/*
 * Sets up process-wide state when the application starts. It stores itself and a Dagger
 * AppComponent in static fields, counts live activities through lifecycle callbacks, and creates a
 * trace client and a Trace object. The static getters return null until onCreate has run, so any
 * code that needs the component must run after the application is created. isTraceStarted and
 * isRegisterReceiver are public flags that this class declares but never reads or writes.
 */
package com.velmemex.driver.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.velmemex.driver.di.component.AppComponent;
import com.velmemex.driver.di.component.DaggerAppComponent;
import com.velmemex.driver.di.module.HttpModule;

/**
 * Application: holds the AppComponent, the trace client and counts the live activities.
 */
public class App extends Application {

    /**
     * 鹰眼轨迹服务ID
     */
    private static final long TRACE_SERVICE_ID = 0;

    private static App instance;
    private static AppComponent appComponent;

    /**
     * Activities created and not yet destroyed.
     */
    private int activityCount;

    /**
     * mClient and mTrace are public fields, so other classes reach these instances through
     * App.getInstance().
     */
    public LBSTraceClient mClient;
    public Trace mTrace;
    public boolean isTraceStarted;
    public boolean isRegisterReceiver;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public int getActivityCount() {
        return activityCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Only HttpModule is passed. The component's providers are lazy, so building it here
        // creates no HTTP objects yet.
        appComponent = DaggerAppComponent.builder()
                .httpModule(new HttpModule())
                .build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The count goes up on create and down on destroy, so it covers every activity
                // that still exists, stopped ones included. For example, opening two screens gives
                // 2, and finishing one brings it back to 1.
                activityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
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
                activityCount--;
            }
        });
        // MainActivity renames the entity to the account before the trace starts.
        mClient = new LBSTraceClient(this);
        // The Trace is built from TRACE_SERVICE_ID and a default entity name.
        mTrace = new Trace(TRACE_SERVICE_ID, "driver");
    }
}
