/*
 * Connects the five TextView fields of a TdXdtAdapter.ViewHolder to views in an inflated row, and
 * nulls them on unbind.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class TdXdtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TdXdtAdapter.ViewHolder target;

  @UiThread
  public TdXdtAdapter$ViewHolder_ViewBinding(TdXdtAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.tvBoxnumber = Utils.findRequiredViewAsType(source, R.id.tv_boxnumber, "field 'tvBoxnumber'", TextView.class);
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    // tvStatus is read from tv_state, tvSignTime from tv_sign and tvFinisTime from tv_finish, so
    // these layout ids differ from the field names.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvStatus'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSignTime'", TextView.class);
    target.tvFinisTime = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinisTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TdXdtAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoxnumber = null;
    target.tvPt = null;
    target.tvStatus = null;
    target.tvSignTime = null;
    target.tvFinisTime = null;
  }
}
