/*
 * Starts the app-open ad manager once, when the process creates the application.
 */
package com.dalnodor.dragonpack;

import android.app.Application;

public class DragonPackApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
