/*
 * Binds the view fields of SelectKcAdapter.ViewHolder to views in an inflated list item, and later
 * clears them. The constructor looks up each view by its resource ID in the source view. It casts
 * the view to the field's type and writes it straight into the holder's package-private field.
 * unbind nulls the same fields so the holder no longer references the views. The holder is kept in
 * target between the two calls, and unbind can succeed only once.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class SelectKcAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind clears it, and a null value is how a
   * second unbind call is detected.
   */
  private SelectKcAdapter.ViewHolder target;

  @UiThread
  public SelectKcAdapter$ViewHolder_ViewBinding(SelectKcAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the quoted field, if the ID is missing from source
    // or the view has another class. The item layout must therefore contain all thirteen IDs.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvWidth = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tvWidth'", TextView.class);
    target.tvThickness = Utils.findRequiredViewAsType(source, R.id.tv_thickness, "field 'tvThickness'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'tvCw'", TextView.class);
    // The field name and the ID differ here: R.id.layout fills mLayoutSearch, the row area that
    // SelectKcAdapter makes clickable.
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayoutSearch'", LinearLayout.class);
    target.mImgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'mImgSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before the views are nulled, so a repeated unbind throws instead
    // of passing silently.
    SelectKcAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.tvId = null;
    target.tvBh = null;
    target.tvBreed = null;
    target.tvLevel = null;
    target.tvWidth = null;
    target.tvThickness = null;
    target.tvLength = null;
    target.tvPs = null;
    target.tvJs = null;
    target.tvCw = null;
    target.mLayoutSearch = null;
    target.mImgSelect = null;
  }
}
