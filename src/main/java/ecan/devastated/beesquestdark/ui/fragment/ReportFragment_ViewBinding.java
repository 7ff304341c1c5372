/*
 * Binds ReportFragment's RecyclerView by id from the root view, and unbind sets that field to
 * null. Clearing target first makes a repeated unbind throw IllegalStateException.
 */
package ecan.devastated.beesquestdark.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ecan.devastated.beesquestdark.R;

public class ReportFragment_ViewBinding implements Unbinder {
  public ReportFragment target;

  /**
   * The mRecyclerView id is required; if it is missing or is not a RecyclerView, construction
   * throws.
   */
  @UiThread
  public ReportFragment_ViewBinding(ReportFragment fragment, View source) {
    this.target = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
