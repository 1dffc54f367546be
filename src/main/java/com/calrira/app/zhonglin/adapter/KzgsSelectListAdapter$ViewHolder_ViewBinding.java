/*
 * Binds the three views of a selectable list row, which are its clickable layout, its title text
 * and its indicator image, onto KzgsSelectListAdapter.ViewHolder. unbind clears them again, and a
 * second unbind throws.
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

public class KzgsSelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KzgsSelectListAdapter.ViewHolder target;

  @UiThread
  public KzgsSelectListAdapter$ViewHolder_ViewBinding(KzgsSelectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has a different type.
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvTitle'", TextView.class);
    target.mImagView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'mImagView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KzgsSelectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.mLayoutSearch = null;
    target.tvTitle = null;
    target.mImagView = null;
  }
}
