/*
 * Copies the fourteen row views that the out-order item layout needs into the fields of an
 * OutOrderAdapter.ViewHolder, looking each one up by resource id and checking its widget type. The
 * constructor fills every field in one pass. unbind later sets all of them back to null. The two
 * must run in that order, and unbind works only once per binding. A lookup that finds no view, or
 * a view of the wrong type, throws through ButterKnife's Utils instead of leaving the field null.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class OutOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private OutOrderAdapter.ViewHolder target;

  @UiThread
  public OutOrderAdapter$ViewHolder_ViewBinding(OutOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; the quoted text names the
    // field in the exception thrown if the view is missing or of another type.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvWidth = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tvWidth'", TextView.class);
    target.tvThickness = Utils.findRequiredViewAsType(source, R.id.tv_thickness, "field 'tvThickness'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'tvCw'", TextView.class);
    // Field names do not always match ids: mImgDel comes from img_select, the EditText mEtJs from
    // ed_text, and the TextView mTvJs from et_js.
    target.mImgDel = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'mImgDel'", ImageView.class);
    target.layout_ck_list = Utils.findRequiredViewAsType(source, R.id.layout_ck_list, "field 'layout_ck_list'", LinearLayout.class);
    target.mEtJs = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'mEtJs'", EditText.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.et_js, "field 'mTvJs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field is nulled before clearing, so a second unbind
    // call finds null and throws.
    OutOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset so the holder no longer keeps references to the row's views.
    target.tvId = null;
    target.tvBrand = null;
    target.tvBh = null;
    target.tvBreed = null;
    target.tvLevel = null;
    target.tvWidth = null;
    target.tvThickness = null;
    target.tvLength = null;
    target.tvPs = null;
    target.tvCw = null;
    target.mImgDel = null;
    target.layout_ck_list = null;
    target.mEtJs = null;
    target.mTvJs = null;
  }
}
