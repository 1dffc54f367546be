/*
 * Connects the four TextView fields of RkqkAdapter.ViewHolder to views in its row and sets them to
 * null on unbind, which may run only once. The field names differ from their ids: tvOrderNumber
 * uses tv_boxnumber, tvXhpt uses tv_pt, tvQdsj uses tv_sign and tvWcsj uses tv_finish.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class RkqkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RkqkAdapter.ViewHolder target;

  @UiThread
  public RkqkAdapter$ViewHolder_ViewBinding(RkqkAdapter.ViewHolder target, View source) {
    this.target = target;

    // These ids must match the ones in the holder's @BindView annotations.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_boxnumber, "field 'tvOrderNumber'", TextView.class);
    target.tvXhpt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvXhpt'", TextView.class);
    target.tvQdsj = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvQdsj'", TextView.class);
    target.tvWcsj = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvWcsj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RkqkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvXhpt = null;
    target.tvQdsj = null;
    target.tvWcsj = null;
  }
}
