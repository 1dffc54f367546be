/*
 * Looks up each TextView of a KcChangeAdapter row by id and stores it on the row's ViewHolder,
 * then clears those references in unbind. Constructing it binds all ten fields at once. unbind
 * works once per binding: a second call finds the target already null and throws.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class KcChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private KcChangeAdapter.ViewHolder target;

  @UiThread
  public KcChangeAdapter$ViewHolder_ViewBinding(KcChangeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView, and names the quoted field in the message, so the row layout must carry every one
    // of these ids.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvGuig = Utils.findRequiredViewAsType(source, R.id.tv_gui_g, "field 'tvGuig'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.tvbz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvbz'", TextView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'tvCw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KcChangeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    // After this the holder no longer reaches the row's views through these fields.
    target.tvBrand = null;
    target.tvGuig = null;
    target.tvBreed = null;
    target.tvLevel = null;
    target.tvFs = null;
    target.tvBh = null;
    target.tvbz = null;
    target.tvPs = null;
    target.tvJs = null;
    target.tvCw = null;
  }
}
