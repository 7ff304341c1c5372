/*
 * Connects SubjectActivity's list, empty-text and button fields to the views with matching ids
 * under the given root, and sends taps on superSubmit to onViewClicked through a debouncing
 * listener. unbind undoes this once: it nulls the fields and the listener, and a second call
 * throws IllegalStateException.
 */
package ecan.devastated.beesquestdark.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import ecan.devastated.beesquestdark.R;

public class SubjectActivity_ViewBinding implements Unbinder {
  public SubjectActivity target;

  /**
   * Kept here so unbind can remove the click listener after the activity's field is nulled.
   */
  public View superSubmitView;

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mAddRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAddRecyclerView, "field 'mAddRecyclerView'", RecyclerView.class);
    // Throws when the id is missing; the message names both the field and the click method that
    // need this view.
    view = Utils.findRequiredView(source, R.id.superSubmit, "field 'superSubmit' and method 'onViewClicked'");
    target.superSubmit = Utils.castView(view, R.id.superSubmit, "field 'superSubmit'", SuperButton.class);
    superSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.tvEmpty = null;
    target.mAddRecyclerView = null;
    target.superSubmit = null;

    superSubmitView.setOnClickListener(null);
    superSubmitView = null;
  }
}
