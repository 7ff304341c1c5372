/*
 * Hosts two tab fragments, messages and articles, paired by index with two tab views and handed to
 * the base class's tab setup.
 */
package ecan.devastated.beesquestdark.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseActivity;
import ecan.devastated.beesquestdark.ui.fragment.ArtFragment;
import ecan.devastated.beesquestdark.ui.fragment.MsgFragment;

/**
 * Messages (tab 0) and articles (tab 1).
 */
public class MsgActivity extends BaseActivity {

    /**
     * Created with the activity object, before any view exists; initViews pairs them with the tab
     * views by position.
     */
    public Fragment[] fragments = {new MsgFragment(), new ArtFragment()};
    public TextView[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initViews() {
        tabs = new TextView[]{findViewById(R.id.tab_msg), findViewById(R.id.tab_art)};
        // The two arrays must stay the same length and order.
        initTabs(fragments, tabs);
    }
}
