package ecan.devastated.beesquestdark.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ecan.devastated.beesquestdark.App;

/**
 * String settings of the app, such as the login token.
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Returns "" when the key is not set. */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }
}
