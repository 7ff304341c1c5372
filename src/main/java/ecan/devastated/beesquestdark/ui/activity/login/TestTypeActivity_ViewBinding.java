/*
 * Connects TestTypeActivity's list and title fields to their views under the given root, and sends
 * taps on backButton to onViewClicked, which closes the screen, through a debouncing listener. The
 * back button's view is kept only in backButtonView so unbind can remove its listener. A second
 * unbind throws IllegalStateException.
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

import ecan.devastated.beesquestdark.R;

public class TestTypeActivity_ViewBinding implements Unbinder {
  public TestTypeActivity target;

  public View backButtonView;

  @UiThread
  public TestTypeActivity_ViewBinding(final TestTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // backButton has no field in the activity, so only the method is named in the text used when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    backButtonView = view;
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
    TestTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
