/*
 * Binds ArtFragment's list and refresh views from its layout with ButterKnife and clears them
 * again in unbind. The fragment's initView and initListener need both fields that this constructor
 * sets.
 */
package ecan.devastated.beesquestdark.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ecan.devastated.beesquestdark.R;

public class ArtFragment_ViewBinding implements Unbinder {
    public ArtFragment target;

    @UiThread
    public ArtFragment_ViewBinding(ArtFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtFragment target = this.target;
        // unbind works once per binding, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
