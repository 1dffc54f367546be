/*
 * Connects the nine TextView fields of RkxInfoAdapter.ViewHolder to views in its row by id, and
 * sets every one to null on unbind. The constructor does the lookups once per holder. A second
 * unbind throws because target is already cleared.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class RkxInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RkxInfoAdapter.ViewHolder target;

  @UiThread
  public RkxInfoAdapter$ViewHolder_ViewBinding(RkxInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view is not a TextView, so the
    // layout must contain all nine ids.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvWidth = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tvWidth'", TextView.class);
    target.tvThickness = Utils.findRequiredViewAsType(source, R.id.tv_thickness, "field 'tvThickness'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RkxInfoAdapter.ViewHolder target = this.target;
    // This check makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.tvBh = null;
    target.tvBreed = null;
    target.tvLevel = null;
    target.tvWidth = null;
    target.tvThickness = null;
    target.tvLength = null;
    target.tvPs = null;
    target.tvJs = null;
  }
}
