/*
 * Runs at app start and stores the application context in a static field that helpers such as
 * NightModeHelper read. It then sets up the image loader's shared instance with default settings.
 */
package com.solrovia.commonlib;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's Application: holds the application context for the modules and starts the image loader.
 */
public class CommonLib extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, appContext is null for every reader.
        appContext = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
