/*
 * Binds the ImageView and two TextViews of a YqNewsAdapter.ViewHolder to views found by id in a
 * row, and nulls them on unbind. Because unbind clears target before the fields, a second call
 * throws IllegalStateException.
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

public class YqNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YqNewsAdapter.ViewHolder target;

  @UiThread
  public YqNewsAdapter$ViewHolder_ViewBinding(YqNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The view under R.id.image must be an ImageView; a missing id or a view of another type fails
    // here.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YqNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
