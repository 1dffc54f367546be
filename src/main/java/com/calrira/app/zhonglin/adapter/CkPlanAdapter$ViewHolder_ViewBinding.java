/*
 * Connects the seven TextView fields of CkPlanAdapter.ViewHolder to views inside one inflated row,
 * and later releases them. The constructor looks up each view by id in source and assigns it to
 * the holder. unbind clears the same fields and can run only once per binding.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CkPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CkPlanAdapter.ViewHolder target;

  @UiThread
  public CkPlanAdapter$ViewHolder_ViewBinding(CkPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or its view is not a TextView,
    // and the quoted field name goes into that error message. The first failure stops the
    // constructor, so the fields after it stay unset.
    target.tvCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatusPlan = Utils.findRequiredViewAsType(source, R.id.tv_status_plan, "field 'tvStatusPlan'", TextView.class);
    target.tvStatusCar = Utils.findRequiredViewAsType(source, R.id.tv_status_car, "field 'tvStatusCar'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.mTvKzgsFx = Utils.findRequiredViewAsType(source, R.id.tv_kzgs_fx, "field 'mTvKzgsFx'", TextView.class);
    target.mTvmygsFx = Utils.findRequiredViewAsType(source, R.id.tv_mygsfx_fx, "field 'mTvmygsFx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CkPlanAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarnumber = null;
    target.tvDate = null;
    target.tvStatusPlan = null;
    target.tvStatusCar = null;
    target.tvDetail = null;
    target.mTvKzgsFx = null;
    target.mTvmygsFx = null;
  }
}
