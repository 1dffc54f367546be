/*
 * Fills the four TextView fields of an RkdtAdapter.ViewHolder from the row's root view through
 * Butterknife's Utils, which throws if an id is absent or its view has the wrong type. unbind
 * nulls those fields and releases the holder.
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
public class RkdtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RkdtAdapter.ViewHolder target;

  @UiThread
  public RkdtAdapter$ViewHolder_ViewBinding(RkdtAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is the text Butterknife puts in the exception when the view
    // cannot be found or cast.
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvXhpt = Utils.findRequiredViewAsType(source, R.id.tv_xhpt, "field 'tvXhpt'", TextView.class);
    target.tvWrgs = Utils.findRequiredViewAsType(source, R.id.tv_wrgs, "field 'tvWrgs'", TextView.class);
    target.tvYrgs = Utils.findRequiredViewAsType(source, R.id.tv_yrgs, "field 'tvYrgs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RkdtAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrdernumber = null;
    target.tvXhpt = null;
    target.tvWrgs = null;
    target.tvYrgs = null;
  }
}
