/*
 * Connects a FhAdapter.ViewHolder's five TextView fields to views in its item layout, and
 * disconnects them later. The constructor fills the fields from the source view. unbind() sets
 * them back to null and forgets the holder, so it can run only once per binding.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class FhAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FhAdapter.ViewHolder target;

  @UiThread
  public FhAdapter$ViewHolder_ViewBinding(FhAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to TextView. A missing id or a
    // view of another type throws at once, so the holder is never left with some fields filled and
    // others null.
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvCompanyKz = Utils.findRequiredViewAsType(source, R.id.tv_company_kz, "field 'tvCompanyKz'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FhAdapter.ViewHolder target = this.target;
    // The target is null only after an earlier unbind(), so a second call fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrdernumber = null;
    target.tvCompanyKz = null;
    target.tvDate = null;
    target.tvJs = null;
    target.tvFs = null;
  }
}
