/*
 * Binds MsgFragment's RecyclerView and SwipeRefreshLayout by id from the root view, and unbind
 * sets both fields to null. Because unbind clears target first, a second call throws
 * IllegalStateException.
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

public class MsgFragment_ViewBinding implements Unbinder {
  public MsgFragment target;

  /**
   * Both ids are required; if either is missing or has the wrong type, binding throws before the
   * fragment can use the views.
   */
  @UiThread
  public MsgFragment_ViewBinding(MsgFragment fragment, View source) {
    this.target = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
