/*
 * Activity whose whole screen is the layout135 resource, inflated when the activity is created.
 */
package ecan.devastated.beesquestdark.layouts133;

import android.app.Activity;
import android.os.Bundle;

import ecan.devastated.beesquestdark.R;

public class Layout135Activity extends Activity {

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// Skipping this super call makes Android throw SuperNotCalledException.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout135);
	}

}
