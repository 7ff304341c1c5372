/*
 * Attaches click handlers to the three buttons of ConsolidateDialogFragment, all calling
 * onViewClicked, and removes them again on unbind; no view is stored in the fragment's fields.
 */
package ecan.devastated.beesquestdark.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ecan.devastated.beesquestdark.R;

public class ConsolidateDialogFragment_ViewBinding implements Unbinder {
    public ConsolidateDialogFragment target;

    public View titleLeftView;
    public View exitView;
    public View synchronizeView;

    @UiThread
    public ConsolidateDialogFragment_ViewBinding(final ConsolidateDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the method if its id is missing, so
        // the layout must contain all three ids.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
        titleLeftView = view;
        // Debouncing lets one tap through and ignores repeats until the main thread has handled
        // it, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_synchronize, "method 'onViewClicked'");
        synchronizeView = view;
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
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener drops the views' hold on the fragment.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        synchronizeView.setOnClickListener(null);
        synchronizeView = null;
    }
}
