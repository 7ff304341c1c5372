package ecan.devastated.beesquestdark.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * User choices kept in "user_prefs", such as the privacy consent.
 */
public class UserPrefs {

    private static UserPrefs instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private UserPrefs(Context appContext) {
        this.appContext = appContext;
        this.prefs = appContext.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized UserPrefs getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A new application (as in tests) gets a new instance
        if (instance == null || instance.appContext != appContext) {
            instance = new UserPrefs(appContext);
        }
        return instance;
    }

    /** Whether the user has accepted the agreement and privacy policy. */
    public boolean isAgreed() {
        return prefs.getBoolean("agreed", false);
    }

    public void setAgreed(boolean agreed) {
        prefs.edit().putBoolean("agreed", agreed).apply();
    }
}
