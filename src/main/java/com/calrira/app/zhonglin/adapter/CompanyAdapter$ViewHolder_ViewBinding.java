/*
 * Attaches the four views of a CompanyAdapter.ViewHolder to a company list item: the head image,
 * the name, the description and the recommendation TextView. Each lookup needs its id present with
 * the matching view type. unbind clears all four fields once and throws on a second call.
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

public class CompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyAdapter.ViewHolder target;

  @UiThread
  public CompanyAdapter$ViewHolder_ViewBinding(CompanyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Field names differ from the ids: img_head goes into image, tv_name into tvTitle and tv_des
    // into tvContent.
    target.image = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvContent'", TextView.class);
    target.mTvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'mTvTj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.mTvTj = null;
  }
}
