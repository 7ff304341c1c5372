/*
 * Gives the app's activities a fixed startup sequence. onCreate sets the layout from getLayoutId,
 * binds the views with ButterKnife and then calls empty hooks, in a set order, that subclasses
 * override. It also offers a loading dialog created on first use, toasts, color lookup, and a tab
 * helper. The tab helper swaps fragments inside R.id.fl_container and colors the tab labels to
 * match.
 */
package ecan.devastated.beesquestdark.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import ecan.devastated.beesquestdark.R;

/**
 * Base of the app's screens: sets the layout, binds its views, then runs the hooks in order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, for use from inner classes and subclasses.
     */
    public Activity activity;
    public ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Adapters are made in initRecyclerView, so the listeners and loads that use them follow.
        initStatusBar();
        initTitle();
        initViews();
        initRecyclerView();
        initTimer();
        initListener();
        // loadData runs last, after the listeners are in place.
        loadData();
    }

    public void initStatusBar() {
    }

    public void initTitle() {
    }

    public void initViews() {
    }

    public void initRecyclerView() {
    }

    public void initTimer() {
    }

    public void initListener() {
    }

    public void loadData() {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Created once and then reused, so repeated showLoading calls show the same dialog;
        // setCancelable(false) keeps the back key from closing it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public int getResColor(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    /**
     * Makes each tab show its fragment when tapped, and shows the first.
     */
    public void initTabs(final Fragment[] fragments, final TextView[] tabs) {
        // Fragments and tabs are paired by index. showTab reads tabs[i] for each fragment, so tabs
        // needs at least as many entries as fragments.
        for (int i = 0; i < tabs.length; i++) {
            // Copies the loop index into a final local so the anonymous listener can capture it.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(fragments, tabs, index);
                }
            });
        }
        showTab(fragments, tabs, 0);
    }

    /**
     * Shows fragments[index] in R.id.fl_container, hides the others and marks tabs[index].
     */
    public void showTab(Fragment[] fragments, TextView[] tabs, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                // A fragment is added only the first time it is shown. After that, hide and show
                // keep its views and state instead of recreating them.
                if (!fragments[i].isAdded()) transaction.add(R.id.fl_container, fragments[i]);
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(getResColor(i == index ? R.color.color_blue : R.color.gray_dark));
        }
        // commitNow applies the change before returning, so the fragment is already added when
        // this method ends. It throws if the activity's state has already been saved.
        transaction.commitNow();
    }
}
