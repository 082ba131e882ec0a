package com.fenlavia.adsload;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences. Keys are given as string resource ids,
 * except in putBoolean, which takes the key itself. Each put is stored at once; the returned
 * editor may still be applied again by the caller.
 */
public class PreferenceUtils {
    private final Context context;
    private final SharedPreferences preferences;

    public PreferenceUtils(Context context) {
        this.context = context;
        // Uses the default preferences file, the same one the tests write to through
        // PreferenceManager.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Throws ClassCastException when the key holds a value of another type.
     */
    public boolean getBoolean(int key, boolean defaultValue) {
        return preferences.getBoolean(context.getString(key), defaultValue);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(int key) {
        return preferences.getString(context.getString(key), null);
    }

    public String getString(int key, int defaultResId) {
        // The default string is resolved on every call, even when the key is present; an unknown
        // id throws Resources.NotFoundException.
        return preferences.getString(context.getString(key), context.getString(defaultResId));
    }

    public String getString(int key, String defaultValue) {
        return preferences.getString(context.getString(key), defaultValue);
    }

    public int getInteger(int key, int defaultValue) {
        // As with getBoolean, a value of another type stored under the key, such as a string,
        // throws ClassCastException.
        return preferences.getInt(context.getString(key), defaultValue);
    }

    /**
     * A null value removes the key.
     */
    public SharedPreferences.Editor putString(int key, String value) {
        SharedPreferences.Editor editor = preferences.edit().putString(context.getString(key), value);
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
        return editor;
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean(key, value);
        editor.apply();
        return editor;
    }
}
