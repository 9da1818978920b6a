/*
 * Forces the app's locale to Arabic. onCreate stores the singleton and then rewrites both the JVM
 * default Locale and the resources configuration. onConfigurationChanged does the same again, so
 * the Arabic locale is reapplied after every configuration change.
 */
package com.quaradex.adapttracking;

import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import java.util.Locale;

public class TrackingApplication extends MultiDexApplication {
    private static TrackingApplication instance;

    public static synchronized TrackingApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before initApplicationLocale, which reads the context through getInstance;
        // in the other order that context would be null.
        instance = this;
        initApplicationLocale();
    }

    private static void initApplicationLocale() {
        Context context = TrackingApplication.getInstance();
        Locale locale = new Locale("ar");
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initApplicationLocale();
    }
}
