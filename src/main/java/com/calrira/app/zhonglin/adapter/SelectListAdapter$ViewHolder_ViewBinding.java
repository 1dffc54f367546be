/*
 * Connects the three view fields of a SelectListAdapter.ViewHolder to the views inside an inflated
 * row, and clears them again. The constructor does all the lookups up front, and unbind may then
 * be called once.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class SelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectListAdapter.ViewHolder target;

  @UiThread
  public SelectListAdapter$ViewHolder_ViewBinding(SelectListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name appears in that error.
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvTitle'", TextView.class);
    target.mImagView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'mImagView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutSearch = null;
    target.tvTitle = null;
    target.mImagView = null;
  }
}
