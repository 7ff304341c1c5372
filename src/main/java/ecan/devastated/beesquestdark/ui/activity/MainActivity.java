/*
 * Decides at start whether the user sees consent, login or the tabbed home screen. initViews and
 * the consent answer both lead into onAgree, which either hands over to login or builds the
 * fragment and tab arrays. switchTab reads those same arrays, so it needs onAgree to have gone
 * past the token check first.
 */
package ecan.devastated.beesquestdark.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseActivity;
import ecan.devastated.beesquestdark.callback.VipTabCallback;
import ecan.devastated.beesquestdark.prefs.UserPrefs;
import ecan.devastated.beesquestdark.ui.activity.login.LoginActivity;
import ecan.devastated.beesquestdark.ui.dialog.AgreeDialogFragment;
import ecan.devastated.beesquestdark.ui.fragment.CenterFragment;
import ecan.devastated.beesquestdark.ui.fragment.HomeFragment;
import ecan.devastated.beesquestdark.utils.ActivityUtils;
import ecan.devastated.beesquestdark.utils.PrefsUtils;

/**
 * The launcher. Until consent is stored it shows the consent dialog; then, without a stored
 * token, it hands over to the login screen, and with one it shows Home (tab 0) and Center (tab 1).
 */
public class MainActivity extends BaseActivity implements AgreeDialogFragment.AgreeListener, VipTabCallback {

    /**
     * Null until onAgree finds a token; entries match by index, 0 for Home and 1 for Center in
     * both arrays.
     */
    public Fragment[] fragments;
    public TextView[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        if (UserPrefs.getInstance(this).isAgreed()) {
            // Consent stored earlier skips the dialog and continues exactly as if the user had
            // just agreed.
            onAgree();
        } else {
            new AgreeDialogFragment().show(getSupportFragmentManager(), "agree");
        }
    }

    @Override
    public void onRefuse() {
        // Refusing consent closes the launcher and nothing else is started.
        finish();
    }

    @Override
    public void onAgree() {
        // PrefsUtils returns "" for a missing key, so both no token and an empty one lead to
        // login.
        if (TextUtils.isEmpty(PrefsUtils.getString("token"))) {
            ActivityUtils.startActivity(LoginActivity.class);
            // Finishing removes the launcher from the back stack, so Back from login does not
            // return here.
            finish();
            return;
        }
        fragments = new Fragment[]{new HomeFragment(), new CenterFragment()};
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_center)};
        initTabs(fragments, tabs);
    }

    /**
     * Index 0 shows Home and 1 shows Center.
     */
    @Override
    public void switchTab(int index) {
        showTab(fragments, tabs, index);
    }
}
