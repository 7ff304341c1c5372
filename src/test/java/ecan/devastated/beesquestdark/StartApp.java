/*
 * Runs the app's MainActivity under Robolectric against a local HTTP server and records its first
 * screen as text and as a PNG. The start method owns the server's lifetime: it starts the server
 * before the activity is built, and the finally block stops it even when launching, measuring or
 * saving fails. printTexts walks whichever view tree start picked as the screen.
 */
package ecan.devastated.beesquestdark;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import backend.StandInBackend;

import com.sun.net.httpserver.HttpServer;

import ecan.devastated.beesquestdark.ui.activity.MainActivity;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test; the README runs it): starts the stand-in backend on 127.0.0.1, points
 * api.base at it, launches MainActivity under Robolectric, prints the texts of the first screen
 * and draws it to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The JVM property "port" (for example -Dport=9000) overrides 8089, and the same number
        // both binds the server and builds api.base, so the two always agree.
        int port = Integer.getInteger("port", 8089);
        HttpServer server = StandInBackend.start(port, Paths.get("stubs/backend/data.json"));
        // Set before the activity is built, so any read of api.base during launch gets this
        // address.
        System.setProperty("api.base", "http://127.0.0.1:" + port);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the tasks posted to the main looper during setup, so fragments they add are
            // present before the screen is chosen.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = main.getWindow().getDecorView();
            // A showing dialog's window replaces the activity's decor view as the screen; if
            // several are showing, the last one in the manager's list wins.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    screen = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                }
            }
            System.out.println("First screen:");
            printTexts(screen);
            // The width is fixed at 1080 px and the height is capped at 1920 px, so a taller
            // screen is cut off and a shorter one keeps its own height.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
            // createBitmap throws if either measured size is 0.
            Bitmap bitmap = Bitmap.createBitmap(screen.getMeasuredWidth(), screen.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target directory must already exist, or FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/first-screen.png");
        } finally {
            // A delay of 0 closes the server at once, without waiting for exchanges in progress.
            server.stop(0);
        }
    }

    /**
     * Works depth first in child order. A view that is INVISIBLE or GONE is skipped along with its
     * whole subtree, and empty texts are not printed. Subclasses of TextView such as Button are
     * printed too.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
