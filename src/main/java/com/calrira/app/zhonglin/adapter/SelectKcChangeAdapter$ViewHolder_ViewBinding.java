/*
 * Binds the twelve view fields of SelectKcChangeAdapter.ViewHolder to views found by resource ID
 * in a list item, and clears them in unbind. The constructor writes each view directly into the
 * holder. unbind nulls the same fields and drops its reference to the holder, so it can succeed
 * only once.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class SelectKcChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which is how a second unbind call is detected.
   */
  private SelectKcChangeAdapter.ViewHolder target;

  @UiThread
  public SelectKcChangeAdapter$ViewHolder_ViewBinding(SelectKcChangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing ID, or a view of another class, makes the lookup throw with the quoted field
    // description. The layout must therefore hold all twelve IDs.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    // The field tvgg is bound to R.id.tv_gui_g. Field names and IDs also differ for mLayoutSearch
    // and mLayoutKcBg, so match them by ID when editing the layout.
    target.tvgg = Utils.findRequiredViewAsType(source, R.id.tv_gui_g, "field 'tvgg'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvBH = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBH'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'tvCw'", TextView.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayoutSearch'", LinearLayout.class);
    target.mLayoutKcBg = Utils.findRequiredViewAsType(source, R.id.layout_kc_bg, "field 'mLayoutKcBg'", LinearLayout.class);
    target.mTvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mTvBz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is taken and the reference cleared first, so a repeated call throws before
    // touching any field.
    SelectKcChangeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.tvFs = null;
    target.tvgg = null;
    target.tvBreed = null;
    target.tvLevel = null;
    target.tvBH = null;
    target.tvPs = null;
    target.tvJs = null;
    target.tvCw = null;
    target.mLayoutSearch = null;
    target.mLayoutKcBg = null;
    target.mTvBz = null;
  }
}
