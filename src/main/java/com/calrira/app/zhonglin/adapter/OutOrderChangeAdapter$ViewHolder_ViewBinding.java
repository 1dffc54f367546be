/*
 * Copies the thirteen row views that the out-order change item layout needs into the fields of an
 * OutOrderChangeAdapter.ViewHolder, looking each one up by resource id and checking its widget
 * type. The constructor fills the fields and unbind sets them back to null. unbind may run only
 * once for a given binding. A missing view or a wrong view type makes ButterKnife's Utils throw
 * instead of leaving a field null.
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

public class OutOrderChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the bindings as cleared.
   */
  private OutOrderChangeAdapter.ViewHolder target;

  @UiThread
  public OutOrderChangeAdapter$ViewHolder_ViewBinding(OutOrderChangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it, using the quoted field name in the
    // exception if the view is absent or of the wrong type.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // The field tvgg is read from the id tv_gui_g, and mImgDel comes from img_select.
    target.tvgg = Utils.findRequiredViewAsType(source, R.id.tv_gui_g, "field 'tvgg'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.mImgDel = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'mImgDel'", ImageView.class);
    target.layout_ck_list = Utils.findRequiredViewAsType(source, R.id.layout_ck_list, "field 'layout_ck_list'", LinearLayout.class);
    // The EditText mEtJs comes from ed_text and the TextView mTvJs from tv_js.
    target.mEtJs = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'mEtJs'", EditText.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'mTvJs'", TextView.class);
    target.mTvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'mTvCw'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before clearing, so calling unbind again throws.
    OutOrderChangeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets each bound field so the holder drops its references to the row views.
    target.tvBrand = null;
    target.tvBreed = null;
    target.tvLevel = null;
    target.tvgg = null;
    target.tvPs = null;
    target.tvFs = null;
    target.tvBh = null;
    target.mImgDel = null;
    target.layout_ck_list = null;
    target.mEtJs = null;
    target.mTvJs = null;
    target.mTvCw = null;
    target.tvBz = null;
  }
}
