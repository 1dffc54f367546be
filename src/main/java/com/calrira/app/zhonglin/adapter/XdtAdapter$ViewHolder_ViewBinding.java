/*
 * Fills the four TextView fields of an XdtAdapter.ViewHolder by looking them up in the row view,
 * and sets them back to null on unbind. The constructor does every lookup at once. unbind works
 * only once: it clears target first, so a later call throws IllegalStateException.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class XdtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XdtAdapter.ViewHolder target;

  @UiThread
  public XdtAdapter$ViewHolder_ViewBinding(XdtAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the row or names a view that
    // is not a TextView.
    target.tvBoxnumber = Utils.findRequiredViewAsType(source, R.id.tv_boxnumber, "field 'tvBoxnumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XdtAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoxnumber = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvArea = null;
  }
}
