/*
 * Keeps the Application object in a static field set in onCreate, so code without a Context can
 * reach it; both getters return null until onCreate has run.
 */
package com.nordavio.szypgf;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
