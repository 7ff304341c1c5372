/*
 * Binds HomeFragment's view fields to views found by resource id under a root view, and routes
 * clicks on nine of those views to the fragment's single onViewClicked method. The constructor
 * looks up each required view, casts it to the field's type, and stores it on the target. For each
 * clickable view it also keeps the plain View in a field of its own, so that unbind can detach the
 * listener later. unbind runs once: it clears the target's eighteen fields and the nine listeners,
 * and a second call throws.
 */
package ecan.devastated.beesquestdark.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ecan.devastated.beesquestdark.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor and set to null by unbind, which uses that
   * null to detect a repeated unbind.
   */
  public HomeFragment target;

  /**
   * Each of these View fields holds a clickable view so unbind can remove its listener, including
   * iv_msg, which has no field on the target.
   */
  public View tvDayView;

  public View tvHistoryView;

  public View tvSimulationView;

  public View tvErrorView;

  public View tvTitleNameView;

  public View ivVipBannerView;

  public View ivIvArtBannerView;

  public View ivIvMaterBannerView;

  public View ivMsgView;

  /**
   * Run this on the UI thread with the fragment's inflated root as source. findRequiredView and
   * findRequiredViewAsType throw if an id is absent, so the layout must contain every id listed
   * here. The quoted descriptions only feed those error messages.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.titeMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tite_magic_indicator, "field 'titeMagicIndicator'", MagicIndicator.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.layoutMagicIndicatorBg = Utils.findRequiredViewAsType(source, R.id.layout_magic_indicator_bg, "field 'layoutMagicIndicatorBg'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Shared local reused for each clickable view: it is first found as a plain View and then
    // cast, so the same reference can be kept for listener registration and later removal.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    // The listener captures the constructor's target parameter. Every clickable view calls the
    // same onViewClicked, so the clicked view passed in is the only thing that tells the sources
    // apart. ButterKnife's debouncing listener is used to filter rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simulation, "field 'tvSimulation' and method 'onViewClicked'");
    target.tvSimulation = Utils.castView(view, R.id.tv_simulation, "field 'tvSimulation'", TextView.class);
    tvSimulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName' and method 'onViewClicked'");
    target.tvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    tvTitleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are display-only; they get no listener and no View field of their own.
    target.tvDoTotal = Utils.findRequiredViewAsType(source, R.id.tv_do_total, "field 'tvDoTotal'", TextView.class);
    target.tvTrueRate = Utils.findRequiredViewAsType(source, R.id.tv_true_rate, "field 'tvTrueRate'", TextView.class);
    target.tvDayTotal = Utils.findRequiredViewAsType(source, R.id.tv_day_total, "field 'tvDayTotal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.m_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip_banner, "field 'ivVipBanner' and method 'onViewClicked'");
    target.ivVipBanner = Utils.castView(view, R.id.iv_vip_banner, "field 'ivVipBanner'", ImageView.class);
    ivVipBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_iv_art_banner, "field 'ivIvArtBanner' and method 'onViewClicked'");
    target.ivIvArtBanner = Utils.castView(view, R.id.iv_iv_art_banner, "field 'ivIvArtBanner'", ImageView.class);
    ivIvArtBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_iv_mater_banner, "field 'ivIvMaterBanner' and method 'onViewClicked'");
    target.ivIvMaterBanner = Utils.castView(view, R.id.iv_iv_mater_banner, "field 'ivIvMaterBanner'", ImageView.class);
    ivIvMaterBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_msg has a click handler but no field on the target, so unbind() only clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops the fragment's references to views of a layout that may
    // be destroyed.
    target.titeMagicIndicator = null;
    target.magicIndicator = null;
    target.layoutMagicIndicatorBg = null;
    target.mSwipeRefreshLayout = null;
    target.tvDay = null;
    target.tvHistory = null;
    target.tvSimulation = null;
    target.tvError = null;
    target.tvTitleName = null;
    target.tvDoTotal = null;
    target.tvTrueRate = null;
    target.tvDayTotal = null;
    target.mRecyclerView = null;
    target.mNestedScrollView = null;
    target.tvMaterial = null;
    target.ivVipBanner = null;
    target.ivIvArtBanner = null;
    target.ivIvMaterBanner = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and through
    // them the fragment, after unbind. This step relies on the constructor having set all nine
    // View fields.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvSimulationView.setOnClickListener(null);
    tvSimulationView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    tvTitleNameView.setOnClickListener(null);
    tvTitleNameView = null;
    ivVipBannerView.setOnClickListener(null);
    ivVipBannerView = null;
    ivIvArtBannerView.setOnClickListener(null);
    ivIvArtBannerView = null;
    ivIvMaterBannerView.setOnClickListener(null);
    ivIvMaterBannerView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
