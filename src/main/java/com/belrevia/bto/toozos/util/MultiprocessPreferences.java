package com.belrevia.bto.toozos.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's one preference store, read and written by the screens, ServiceCore and the toozie
 * services. They all run in the app's single process, where every instance wraps the same
 * default SharedPreferences object, so a value written through one is read back through any other
 * at once. (Components in a separate android:process would need the store behind a
 * ContentProvider instead.)
 */
public class MultiprocessPreferences {

    public static MultiprocessSharedPreferences getDefaultSharedPreferences(Context context) {
        return new MultiprocessSharedPreferences(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static class MultiprocessSharedPreferences {
        private final SharedPreferences preferences;

        MultiprocessSharedPreferences(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String getString(String key, String defValue) {
            return preferences.getString(key, defValue);
        }

        public int getInt(String key, int defValue) {
            return preferences.getInt(key, defValue);
        }

        public boolean getBoolean(String key, boolean defValue) {
            return preferences.getBoolean(key, defValue);
        }

        public SharedPreferences.Editor edit() {
            return preferences.edit();
        }
    }
}
