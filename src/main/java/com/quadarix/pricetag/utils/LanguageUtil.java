package com.quadarix.pricetag.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a screen's base context the language the app runs in (the system's).
 */
public class LanguageUtil {

    public static Context attachBaseContext(Context context) {
        // Works on a copy so the resources' own configuration is not changed. Callers must use the
        // returned context.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        return context.createConfigurationContext(configuration);
    }
}
