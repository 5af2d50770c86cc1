/*
 * Application subclass that builds the one Dagger AppComponent in onCreate and hands it, and the
 * instance, out through static getters, which MainActivity and CreatingAppealPresenter use to
 * inject themselves.
 */
package ru.talneren.superdom.core;

import android.app.Application;
import android.content.res.Configuration;

import ru.talneren.superdom.core.di.AppComponent;
import ru.talneren.superdom.core.di.AppModule;
import ru.talneren.superdom.core.di.DaggerAppComponent;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The module gets the application as its Context, so the context behind ResourceManager
        // outlives any activity.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        // Returns null until onCreate has run.
        return appComponent;
    }

    /**
     * Follows the system night-mode setting of the current configuration.
     */
    public boolean isNightModeEnabled() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
