package ecan.devastated.beesquestdark.layouts118;

import android.app.Activity;
import android.os.Bundle;

public class Layout120Activity extends Activity {

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Raw resource ID goes stale if generated resource numbering changes.
		setContentView(2131427448);
	}

}
