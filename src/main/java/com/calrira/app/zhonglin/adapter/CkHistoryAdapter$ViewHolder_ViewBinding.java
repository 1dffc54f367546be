/*
 * Sets the row holder's four TextView fields from the row view when constructed and sets them back
 * to null in unbind. ButterKnife.bind in the holder's constructor creates it, so a row layout
 * lacking one of these ids, or holding another view type there, fails while the holder is being
 * built.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

/**
 * Binds the holder's four TextViews by resource id and clears them again on unbind.
 */
public class CkHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CkHistoryAdapter.ViewHolder target;

  @UiThread
  public CkHistoryAdapter$ViewHolder_ViewBinding(CkHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // All four lookups finish before the holder's constructor reads tvStatus's colours, which is
    // why bind comes first there.
    target.tvCompanyMy = Utils.findRequiredViewAsType(source, R.id.tv_company_my, "field 'tvCompanyMy'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLhyName = Utils.findRequiredViewAsType(source, R.id.tv_lhy_name, "field 'tvLhyName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CkHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the views it was bound to.
    target.tvCompanyMy = null;
    target.tvStatus = null;
    target.tvLhyName = null;
    target.tvDate = null;
  }
}
