/*
 * Connects an HqKZgsSelectActivity to its layout with ButterKnife. It finds six required views by
 * id, stores them in the activity's fields, and sends clicks on the back area to the activity's
 * onclick method. unbind clears those fields, detaches the listener, and throws if it is called a
 * second time.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class HqKZgsSelectActivity_ViewBinding implements Unbinder {
  private HqKZgsSelectActivity target;

  /**
   * Held only so unbind can remove the back area's click listener, since the activity keeps no
   * field for that view.
   */
  private View llBackView;

  @UiThread
  public HqKZgsSelectActivity_ViewBinding(HqKZgsSelectActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HqKZgsSelectActivity_ViewBinding(final HqKZgsSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_grade, "field 'mRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mBtnrighr = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'mBtnrighr'", Button.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.mImageFiller = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'mImageFiller'", ImageView.class);
    // Looked up as a plain View because it is used only for clicks and is not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HqKZgsSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.title = null;
    target.mBtnLeft = null;
    target.mBtnrighr = null;
    target.llRight = null;
    target.mImageFiller = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
