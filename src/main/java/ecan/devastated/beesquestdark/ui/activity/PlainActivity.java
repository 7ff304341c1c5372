package ecan.devastated.beesquestdark.ui.activity;

import android.widget.TextView;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseActivity;

/**
 * A screen whose content this app does not hold: it shows its title, the label in the manifest.
 */
public class PlainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }
}
