/*
 * Holds the application context in a static field once the app starts, so code that has no context
 * can fetch it through getContext.
 */
package com.pelrato.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the helpers that are called without one.
 */
public class ShoppingGuideApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
