/*
 * Connects the five views of a CommentAdapter.ViewHolder to a comment list item: four TextViews
 * and the nested RecyclerView that holds the comment's pictures. The constructor finds each view
 * by id and casts it. unbind nulls the same five fields and refuses a second call.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvNm = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvNm'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvStaste = Utils.findRequiredViewAsType(source, R.id.tv_lj_state, "field 'mTvStaste'", TextView.class);
    // The nested list is looked up as a RecyclerView, so the layout's recycler_view id must refer
    // to one. Otherwise the lookup fails with the field name in its message.
    target.mReView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mReView'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    target.mTvNm = null;
    target.mTvDes = null;
    target.mTvStaste = null;
    target.mReView = null;
    target.mTvTime = null;
  }
}
