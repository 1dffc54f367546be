/*
 * Connects an RkpdAdapter.ViewHolder's tvName TextView and imageTick ImageView to views in its row
 * by id, and sets both fields to null on unbind, which may run only once.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class RkpdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RkpdAdapter.ViewHolder target;

  @UiThread
  public RkpdAdapter$ViewHolder_ViewBinding(RkpdAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This throws if image_tick is missing from the row or is not an ImageView.
    target.imageTick = Utils.findRequiredViewAsType(source, R.id.image_tick, "field 'imageTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RkpdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imageTick = null;
  }
}
