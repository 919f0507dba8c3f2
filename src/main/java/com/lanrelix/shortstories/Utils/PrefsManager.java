/*
 * Wraps one private SharedPreferences file, named MyPrefs, for storing boolean flags behind a
 * single lazily created instance. Only the first context passed in is used, through its
 * application context. Later contexts are ignored. A missing key reads as false. Writes use apply,
 * so they are saved in the background without blocking the caller.
 */
package com.lanrelix.shortstories.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    private static PrefsManager instance;
    private static SharedPreferences preferences;

    private PrefsManager(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext()
                    .getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        }
    }

    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    //Save boolean value
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

}
