package ecan.devastated.beesquestdark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ecan.devastated.beesquestdark.App;

/**
 * Starts screens from the application context.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> cls) {
        Context context = App.getContext();
        Intent intent = new Intent(context, cls);
        // Needed when starting from a non-activity context
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
