package ecan.devastated.beesquestdark.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds eight fields and ten click targets, all sent to the one onViewClicked switch. Every view
 * is required, so a layout missing any of them fails at bind time.
 */
public class CenterFragment_ViewBinding implements Unbinder {
    public CenterFragment target;

    public View viewBanner;
    public View viewMsg;
    public View viewCollect;
    public View viewReport;
    public View viewOrder;
    public View viewAlarm;
    public View viewHelp;
    public View viewAbout;
    public View viewOther;
    public View viewVip;

    @UiThread
    public CenterFragment_ViewBinding(final CenterFragment target, View source) {
        this.target = target;

        View view;
        target.ivHeader = Utils.findRequiredViewAsType(source, 2131231035, "field 'ivHeader'", ImageView.class);
        target.tvId = Utils.findRequiredViewAsType(source, 2131231475, "field 'tvId'", TextView.class);
        target.tvValidityTime = Utils.findRequiredViewAsType(source, 2131231530, "field 'tvValidityTime'", TextView.class);
        // ivBanner is both a field and a click target, so one lookup serves both. castView throws
        // if the view is not an ImageView.
        view = Utils.findRequiredView(source, 2131231027, "field 'ivBanner' and method 'onViewClicked'");
        target.ivBanner = Utils.castView(view, 2131231027, "field 'ivBanner'", ImageView.class);
        viewBanner = view;
        // Debouncing ignores a second click until the first has been handled, so a double tap
        // cannot start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, 2131231123, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131231127, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ivVip = Utils.findRequiredViewAsType(source, 2131231053, "field 'ivVip'", ImageView.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, 2131231044, "field 'ivMsg'", ImageView.class);
        // The remaining targets are method-only; they are kept in fields solely so unbind can
        // remove their listeners.
        view = Utils.findRequiredView(source, 2131231084, "method 'onViewClicked'");
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231447, "method 'onViewClicked'");
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231507, "method 'onViewClicked'");
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231494, "method 'onViewClicked'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231347, "method 'onViewClicked'");
        viewAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231349, "method 'onViewClicked'");
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231345, "method 'onViewClicked'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231348, "method 'onViewClicked'");
        viewOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231098, "method 'onViewClicked'");
        viewVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterFragment target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the fragment holding no references into the old layout.
        target.ivHeader = null;
        target.tvId = null;
        target.tvValidityTime = null;
        target.ivBanner = null;
        target.mNestedScrollView = null;
        target.mSwipeRefreshLayout = null;
        target.ivVip = null;
        target.ivMsg = null;

        // Each saved view drops its listener so it no longer references the fragment. The fields
        // are nulled afterwards, so this must come before them.
        viewBanner.setOnClickListener(null);
        viewBanner = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewAlarm.setOnClickListener(null);
        viewAlarm = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewOther.setOnClickListener(null);
        viewOther = null;
        viewVip.setOnClickListener(null);
        viewVip = null;
    }
}
