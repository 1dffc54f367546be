/*
 * Connects the five TextView fields of CkPlanCommentAdapter.ViewHolder to views in one inflated
 * row, and releases them in unbind. A lookup throws when an id is missing or its view is not a
 * TextView. A second unbind throws because target is already null.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CkPlanCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CkPlanCommentAdapter.ViewHolder target;

  @UiThread
  public CkPlanCommentAdapter$ViewHolder_ViewBinding(CkPlanCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_tilte, "field 'mTvName'", TextView.class);
    target.mTvCaChe = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCaChe'", TextView.class);
    target.mTvLh = Utils.findRequiredViewAsType(source, R.id.tv_lh, "field 'mTvLh'", TextView.class);
    target.mTvQianDao = Utils.findRequiredViewAsType(source, R.id.tv_qiand, "field 'mTvQianDao'", TextView.class);
    target.mTvShenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenh, "field 'mTvShenhe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CkPlanCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the holder's fields marks this binding as spent, so a repeated call
    // stops at the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvCaChe = null;
    target.mTvLh = null;
    target.mTvQianDao = null;
    target.mTvShenhe = null;
  }
}
