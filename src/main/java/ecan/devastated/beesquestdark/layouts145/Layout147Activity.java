package ecan.devastated.beesquestdark.layouts145;

import android.app.Activity;
import android.os.Bundle;

public class Layout147Activity extends Activity {

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Raw resource ID goes stale if generated resource numbering changes.
		setContentView(2131427475);
	}

}
