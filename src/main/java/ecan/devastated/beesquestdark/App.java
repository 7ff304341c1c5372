package ecan.devastated.beesquestdark;

import android.app.Application;
import android.content.Context;

import ecan.devastated.beesquestdark.prefs.UserPrefs;
import ecan.devastated.beesquestdark.sdk.startup.AppLauncher;

/**
 * The application. SDKs start here only when consent is already stored; otherwise the consent
 * dialog starts them.
 */
public class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        if (UserPrefs.getInstance(this).isAgreed()) {
            AppLauncher.init(this);
        }
    }
}
