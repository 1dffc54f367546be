/*
 * Connects HqAdapter.ViewHolder's order-number field and four quantity TextView fields to views in
 * its item layout by id. The constructor fills every field, and unbind() sets each back to null
 * and forgets the holder. A second unbind() therefore fails.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class HqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HqAdapter.ViewHolder target;

  @UiThread
  public HqAdapter$ViewHolder_ViewBinding(HqAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view or a view of another type throws right here, so the adapter can assume all
    // five fields are set once the holder exists.
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvRk = Utils.findRequiredViewAsType(source, R.id.tv_rk, "field 'tvRk'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.tvFh = Utils.findRequiredViewAsType(source, R.id.tv_fh, "field 'tvFh'", TextView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HqAdapter.ViewHolder target = this.target;
    // Holding the target in a local before clearing the field means the null check and the
    // clearing use the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrdernumber = null;
    target.tvRk = null;
    target.tvCk = null;
    target.tvFh = null;
    target.tvSy = null;
  }
}
