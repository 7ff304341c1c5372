/*
 * Wires AgreeDialogFragment to its inflated view: the constructor looks up the three required
 * views, assigns them to the fragment's fields and sends taps on no and yes to onViewClicked, and
 * unbind reverses all of it.
 */
package ecan.devastated.beesquestdark.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ecan.devastated.beesquestdark.R;

public class AgreeDialogFragment_ViewBinding implements Unbinder {
    public AgreeDialogFragment target;

    public View noView;
    public View yesView;

    @UiThread
    public AgreeDialogFragment_ViewBinding(final AgreeDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source,
        // naming the field in the message.
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
        target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
        noView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has processed the
        // first, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
        target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreeDialogFragment target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStr = null;
        target.no = null;
        target.yes = null;

        // Clearing the click listeners drops the views' references back to the fragment.
        noView.setOnClickListener(null);
        noView = null;
        yesView.setOnClickListener(null);
        yesView = null;
    }
}
