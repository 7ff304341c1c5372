/*
 * Connects LoginActivity's fields to views found by id in the inflated layout, raising an error
 * that names the field when a required view is missing or has the wrong type. Three of the views
 * get debouncing click listeners that all forward to onViewClicked. The target and those three
 * views are kept so that unbind can clear every field and detach the listeners, and unbind may run
 * only once.
 */
package ecan.devastated.beesquestdark.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.widget.shadow.ShadowLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind sees null and throws.
   */
  public LoginActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View getCodeView;

  public View loginView;

  public View wechatView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Clickable views are first fetched as a plain View because that same object is also stored
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.super_login, "field 'superLogin' and method 'onViewClicked'");
    target.superLogin = Utils.castView(view, R.id.super_login, "field 'superLogin'", SuperButton.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", CheckBox.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.shadowLayoutIntent = Utils.findRequiredViewAsType(source, R.id.shadow_layout_intent, "field 'shadowLayoutIntent'", ShadowLayout.class);
    target.str = Utils.findRequiredViewAsType(source, R.id.str, "field 'str'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvAgreement = null;
    target.superLogin = null;
    target.ivWechat = null;
    target.ivCheck = null;
    target.ivBanner = null;
    target.shadowLayoutIntent = null;
    target.str = null;

    // Detaching the listeners drops their references to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
