/*
 * Connects the layout and title fields of a SelectOneAdapter.ViewHolder to views in an inflated
 * row, and clears them on unbind.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class SelectOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectOneAdapter.ViewHolder target;

  @UiThread
  public SelectOneAdapter$ViewHolder_ViewBinding(SelectOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mLayoutSearch is looked up as a LinearLayout here. The row layout must hold that class under
    // this id, or the lookup throws.
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOneAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutSearch = null;
    target.tvTitle = null;
  }
}
