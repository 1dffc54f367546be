/*
 * Connects the five TextView fields of an RkHistoryAdapter.ViewHolder to child views in its row,
 * looked up by id, and clears them again on unbind. The constructor must run before unbind, and
 * unbind may run only once for each binding.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class RkHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RkHistoryAdapter.ViewHolder target;

  @UiThread
  public RkHistoryAdapter$ViewHolder_ViewBinding(RkHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBoxnumber = Utils.findRequiredViewAsType(source, R.id.tv_boxnumber, "field 'tvBoxnumber'", TextView.class);
    target.tvXhpt = Utils.findRequiredViewAsType(source, R.id.tv_xhpt, "field 'tvXhpt'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RkHistoryAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrdernumber = null;
    target.tvStatus = null;
    target.tvBoxnumber = null;
    target.tvXhpt = null;
    target.tvDate = null;
  }
}
