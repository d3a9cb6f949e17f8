/*
 * Application subclass that stores itself in a static field in onCreate and owns one GlobalState
 * and one ActivityManager for the whole process. getInstance returns null until onCreate has run.
 */
package com.talreto.app;

import android.app.Application;

import com.talreto.state.AppStorage;
import com.talreto.state.GlobalState;
import com.talreto.state.ServerConfig;

/**
 * The manifest's application. Holds the app-wide state and the open screens.
 */
public class MosApplication extends Application {

    private static MosApplication instance;

    private GlobalState globalState = new GlobalState();
    private ActivityManager activityManager = new ActivityManager();

    public static MosApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs at process start, before any activity is created, so the server config and storage
        // directories exist before the first screen.
        globalState.setServerConfig(new ServerConfig());
        AppStorage.createDirs();
    }

    public GlobalState getGlobalState() {
        return globalState;
    }

    public ActivityManager getActivityManager() {
        return activityManager;
    }
}
