/*
 * Connects the nine TextView fields of CkPlanMxAdapter.ViewHolder to views in one inflated row,
 * and releases them again. The constructor assigns each field from source by id. unbind sets the
 * same fields back to null and can run only once.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CkPlanMxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CkPlanMxAdapter.ViewHolder target;

  @UiThread
  public CkPlanMxAdapter$ViewHolder_ViewBinding(CkPlanMxAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is not a TextView, and the quoted field
    // name appears in that message. The first failure ends the constructor, so the fields after it
    // stay unset.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvgg = Utils.findRequiredViewAsType(source, R.id.tv_gui_g, "field 'tvgg'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'mTvJs'", TextView.class);
    target.mTvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mTvBz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CkPlanMxAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated call fails at the check above instead of
    // clearing again.
    this.target = null;

    target.tvBrand = null;
    target.tvBh = null;
    target.tvBreed = null;
    target.tvLevel = null;
    target.tvgg = null;
    target.tvPs = null;
    target.tvFs = null;
    target.mTvJs = null;
    target.mTvBz = null;
  }
}
