/*
 * Connects UpBuySheetFragment to its inflated layout with ButterKnife. The constructor looks up
 * the message text view and the OK and Cancel views and routes both taps to the fragment's
 * onViewClicked, and unbind undoes all of it. The constructor must run before the fragment's
 * initView reads tvStr, and unbind may run only once per binding.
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

public class UpBuySheetFragment_ViewBinding implements Unbinder {
    public UpBuySheetFragment target;

    /**
     * Kept so that unbind can detach the click listeners attached in the constructor.
     */
    public View viewConfirm;
    public View viewCancel;

    @UiThread
    public UpBuySheetFragment_ViewBinding(final UpBuySheetFragment target, View source) {
        this.target = target;

        View view;
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
        // findRequiredView throws if the layout lacks the id, and the quoted text names what was
        // being bound in that error.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        viewConfirm = view;
        // The debouncing listener drops a repeat click until its posted re-enable runs, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewCancel = view;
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
        UpBuySheetFragment target = this.target;
        // A second unbind fails fast instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStr = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
