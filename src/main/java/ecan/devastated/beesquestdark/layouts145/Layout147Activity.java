/*
 * Activity whose whole screen is the layout147 resource, inflated when the activity is created.
 */
package ecan.devastated.beesquestdark.layouts145;

import android.app.Activity;
import android.os.Bundle;

import ecan.devastated.beesquestdark.R;

public class Layout147Activity extends Activity {

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// Skipping this super call makes Android throw SuperNotCalledException.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout147);
	}

}
