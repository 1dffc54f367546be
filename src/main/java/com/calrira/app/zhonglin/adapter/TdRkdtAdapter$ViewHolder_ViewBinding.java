/*
 * Connects the nine TextView fields of a TdRkdtAdapter.ViewHolder to views in an inflated row, and
 * nulls them all on unbind.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class TdRkdtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TdRkdtAdapter.ViewHolder target;

  @UiThread
  public TdRkdtAdapter$ViewHolder_ViewBinding(TdRkdtAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if its id is missing or is not a TextView. Several field names differ from
    // their ids: tvBreed reads tv_gs, tvLevel reads tv_jfrq, tvWrkgs reads tv_wrgs and tvYrkgs
    // reads tv_yrgs, so match by id when changing the layout.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.tvTdhd = Utils.findRequiredViewAsType(source, R.id.tv_tdhd, "field 'tvTdhd'", TextView.class);
    target.tvMygs = Utils.findRequiredViewAsType(source, R.id.tv_mygs, "field 'tvMygs'", TextView.class);
    target.tvKzgs = Utils.findRequiredViewAsType(source, R.id.tv_kzgs, "field 'tvKzgs'", TextView.class);
    target.tvXhpt = Utils.findRequiredViewAsType(source, R.id.tv_xhpt, "field 'tvXhpt'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_gs, "field 'tvBreed'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_jfrq, "field 'tvLevel'", TextView.class);
    target.tvWrkgs = Utils.findRequiredViewAsType(source, R.id.tv_wrgs, "field 'tvWrkgs'", TextView.class);
    target.tvYrkgs = Utils.findRequiredViewAsType(source, R.id.tv_yrgs, "field 'tvYrkgs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TdRkdtAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.tvTdhd = null;
    target.tvMygs = null;
    target.tvKzgs = null;
    target.tvXhpt = null;
    target.tvBreed = null;
    target.tvLevel = null;
    target.tvWrkgs = null;
    target.tvYrkgs = null;
  }
}
