/*
 * Binds each view field of a CkzlAdapter.ViewHolder to its view in a list item's layout, and
 * clears them again on unbind. The constructor looks up seven TextViews by resource id. unbind
 * nulls the same seven fields and can succeed only once per binding.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CkzlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CkzlAdapter.ViewHolder target;

  @UiThread
  public CkzlAdapter$ViewHolder_ViewBinding(CkzlAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the inflated layout or the view is
    // not a TextView. The quoted field name is what goes into that error message.
    target.tvCompanyMy = Utils.findRequiredViewAsType(source, R.id.tv_company_my, "field 'tvCompanyMy'", TextView.class);
    target.tvStateCar = Utils.findRequiredViewAsType(source, R.id.tv_state_car, "field 'tvStateCar'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStateKz = Utils.findRequiredViewAsType(source, R.id.tv_state_kz, "field 'tvStateKz'", TextView.class);
    target.tvStateMy = Utils.findRequiredViewAsType(source, R.id.tv_state_my, "field 'tvStateMy'", TextView.class);
    target.tvLhy = Utils.findRequiredViewAsType(source, R.id.tv_lhy_name, "field 'tvLhy'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_lhy_tel, "field 'mTvTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CkzlAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyMy = null;
    target.tvStateCar = null;
    target.tvDate = null;
    target.tvStateKz = null;
    target.tvStateMy = null;
    target.tvLhy = null;
    target.mTvTel = null;
  }
}
