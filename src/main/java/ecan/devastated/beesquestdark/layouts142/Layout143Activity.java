package ecan.devastated.beesquestdark.layouts142;

import android.app.Activity;
import android.os.Bundle;

public class Layout143Activity extends Activity {

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Raw resource ID goes stale if generated resource numbering changes.
		setContentView(2131427471);
	}

}
