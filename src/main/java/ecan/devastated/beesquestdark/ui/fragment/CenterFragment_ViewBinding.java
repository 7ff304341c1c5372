/*
 * Wires CenterFragment to its layout with ButterKnife. The constructor fills the fragment's eight
 * view fields and attaches debouncing click listeners to ten views. Every listener forwards to
 * onViewClicked, which picks the action by view id. Each clickable view is also kept in a field of
 * this binding so that unbind can later detach its listener. The constructor must finish before
 * the fragment's initView and initListener touch the bound fields, and unbind clears everything
 * once, nulling target first.
 */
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

import ecan.devastated.beesquestdark.R;

public class CenterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its null state to detect a repeated
     * call.
     */
    public CenterFragment target;

    /**
     * One field per clickable view, held only so that unbind can remove the listener attached
     * here.
     */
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

        // view is reused for each clickable lookup before being stored in its own field.
        View view;
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
        // iv_banner is both a bound field and a click target. It is found once with
        // findRequiredView and then cast with castView, which throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
        target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        viewBanner = view;
        // Each listener forwards the tapped view itself, so onViewClicked can switch on its id.
        // The debouncing base ignores a repeat click until its posted re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll, refresh, badge and message-icon views get no click handler and are bound as
        // plain fields.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        // ll_msg is bound only for its click. The fragment has no field for it, so the view is
        // kept only in viewMsg.
        view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each view gets its own listener pointing at the same handler, so the order of these
        // blocks does not change behaviour.
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alarm, "method 'onViewClicked'");
        viewAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other, "method 'onViewClicked'");
        viewOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The VIP row forwards to onViewClicked like the others, and the fragment decides there,
        // from userInfo, what to do.
        view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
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
        // Throws on a second unbind, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to views of the destroyed layout.
        target.ivHeader = null;
        target.tvId = null;
        target.tvValidityTime = null;
        target.ivBanner = null;
        target.mNestedScrollView = null;
        target.mSwipeRefreshLayout = null;
        target.ivVip = null;
        target.ivMsg = null;

        // Each listener is removed before its field is nulled, because that field is the binding's
        // only reference to the view.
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
