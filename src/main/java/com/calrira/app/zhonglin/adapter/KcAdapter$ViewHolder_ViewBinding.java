/*
 * Connects KcAdapter.ViewHolder's ten TextView fields to the matching views in the inflated item
 * by id. The constructor fills every field, and unbind() clears them all and forgets the holder.
 * Each field name and id must stay in step with the layout, or creating the holder throws.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class KcAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KcAdapter.ViewHolder target;

  @UiThread
  public KcAdapter$ViewHolder_ViewBinding(KcAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup stops at the first id that is missing or is not a TextView. The error names the
    // field, for example 'tvBrand', so it is clear which layout entry is wrong.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvWidth = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tvWidth'", TextView.class);
    target.tvThickness = Utils.findRequiredViewAsType(source, R.id.tv_thickness, "field 'tvThickness'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'tvCw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KcAdapter.ViewHolder target = this.target;
    // The target becomes null only after an earlier unbind(), so a repeated call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's links to the view tree once the views are no
    // longer used.
    target.tvBrand = null;
    target.tvBh = null;
    target.tvBreed = null;
    target.tvLevel = null;
    target.tvWidth = null;
    target.tvThickness = null;
    target.tvLength = null;
    target.tvPs = null;
    target.tvJs = null;
    target.tvCw = null;
  }
}
