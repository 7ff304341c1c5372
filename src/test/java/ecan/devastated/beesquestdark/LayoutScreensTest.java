/*
 * Opens each of the thirty activities numbered 118 to 147 under Robolectric and checks that every
 * one has a view with the id layout_plain in its content.
 */
package ecan.devastated.beesquestdark;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each numbered layout screen opens and shows its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutScreensTest {

    @Test
    public void everyLayoutScreenShowsItsLayout() throws Exception {
        for (int i = 118; i <= 147; i++) {
            // Activities sit three to a package named after the first number of their group; for i
            // = 125, (125 - 118) / 3 * 3 is 6 in integer division, so the class is looked up in
            // layouts124.
            String pkg = "ecan.devastated.beesquestdark.layouts" + (118 + (i - 118) / 3 * 3);
            Class<? extends Activity> cls = Class.forName(pkg + ".Layout" + i + "Activity").asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls).setup().get();
            assertNotNull("Layout" + i + "Activity", activity.findViewById(R.id.layout_plain));
        }
    }
}
