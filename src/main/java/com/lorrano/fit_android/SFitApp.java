/*
 * Sets up the app process. attachBaseContext installs MultiDex and starts the daemon first.
 * onCreate then stores the static instance and calls AppUtils.initApp, and in the main process it
 * also runs the chain of SDK initializers. getResources and onConfigurationChanged together hold
 * the font scale at its default, so text size does not follow the system font setting. getApp
 * returns the instance that onCreate set, and returns null if called before onCreate.
 */
package com.lorrano.fit_android;

import app.base.core.ext.AdInitializer;
import app.base.core.ext.AnalyticsInitializer;
import app.base.core.ext.CrashInitializer;
import app.base.core.ext.ImageInitializer;
import app.base.core.ext.NetworkInitializer;
import app.base.core.ext.PushInitializer;
import app.base.core.ext.ShareInitializer;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.aube.libhome.LibHome;
import com.aube.utils.DebugMode;
import com.aube.utils.LogUtils;
import com.loonggg.lib.alarmmanager.clock.AlarmClock;
import com.lorrano.fit_android.sdk.damon.DaemonInitializer;
import com.lorrano.fit_android.utils.AppUtils;
import com.lorrano.fit_android.utils.DataManager;
import com.lorrano.fit_android.utils.EventTracker;
import com.obviro.daemonsdk.cdaemon.ProcessInfo;
import com.obviro.libad.core.AdSdk;

public class SFitApp extends Application {
    /**
     * Set in onCreate, so it is null before that, including during attachBaseContext.
     */
    public static SFitApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.initApp(instance);
        // Only the main process, whose name equals the package name, runs the SDK setup below.
        // Other processes of the app get only AppUtils.initApp.
        if (getPackageName().equals(ProcessInfo.getInstance().getProcessName())) {
            AnalyticsInitializer.init(this);
            DataManager.getInstance();
            // Library logging and debug mode are switched off here, which happens only in the main
            // process.
            LogUtils.sIsLog = false;
            DebugMode.setEnabled(false);
            PushInitializer.init(this);
            AdInitializer.init(this);
            CrashInitializer.init(this);
            NetworkInitializer.init(this);
            AdSdk.init(this);
            ImageInitializer.init(getApplicationContext());
            ShareInitializer.init(this);
            EventTracker.init(this);
            AlarmClock.init(this);
            LibHome.init(this);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so instance is still null while MultiDex installs and the
        // daemon starts. MultiDex goes first, so the daemon's classes can be loaded.
        super.attachBaseContext(base);
        android.support.multidex.MultiDex.install(this);
        DaemonInitializer.startDaemon(this);
    }

    public static SFitApp getApp() {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called for its side effect: the override below resets the configuration
        // before the superclass handles the change. Its return value is not used.
        if (newConfig.fontScale != 1f)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any fontScale other than 1, for example 1.3 after the user enlarges system text, makes
        // the resources update to a freshly defaulted Configuration. This brings fontScale back to
        // 1, so later calls skip this branch.
        if (res.getConfiguration().fontScale != 1f) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
