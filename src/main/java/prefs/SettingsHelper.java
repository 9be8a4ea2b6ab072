/*
 * Reads and writes booleans in the app's private "settings" SharedPreferences file; every instance
 * opens the same file, so a value set through one is read through any other.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public final class SettingsHelper {
    private final SharedPreferences preferences;

    public SettingsHelper(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** The stored value, false until it is set. */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // read right after sees it.
        preferences.edit().putBoolean(key, value).apply();
    }
}
