/*
 * Wires a CommentPicAdapter.ViewHolder to a picture cell: the photo ImageView from iv_photo and
 * the ImageButton from ib_delete. unbind nulls both fields and throws if the bindings were already
 * cleared.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CommentPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentPicAdapter.ViewHolder target;

  @UiThread
  public CommentPicAdapter$ViewHolder_ViewBinding(CommentPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageTick = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'imageTick'", ImageView.class);
    // The ImageButton under ib_delete is stored in mLayoutStar. The lookup fails if that view is
    // missing or of another type.
    target.mLayoutStar = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'mLayoutStar'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTick = null;
    target.mLayoutStar = null;
  }
}
