/*
 * Binds SelectListActivity's view fields by id and routes taps on btn_right_1 and ll_back to its
 * onclick method through debouncing listeners. All lookups happen in the constructor, which throws
 * if a required view is missing or of another type, so it must run after the layout is set. unbind
 * nulls all seven fields, detaches both listeners and throws on a second call.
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

public class SelectListActivity_ViewBinding implements Unbinder {
  private SelectListActivity target;

  /**
   * Kept so unbind can clear the listeners on the confirm button and the back area.
   */
  private View mBtnRight1View;
  private View llBackView;

  @UiThread
  public SelectListActivity_ViewBinding(SelectListActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectListActivity_ViewBinding(final SelectListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_grade, "field 'mRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // btn_right_1 is both the mBtnrighr field and a click target, so it is found once, cast for
    // the field and then given the listener.
    View view = Utils.findRequiredView(source, R.id.btn_right_1, "field 'mBtnrighr' and method 'onclick'");
    target.mBtnrighr = Utils.castView(view, R.id.btn_right_1, "field 'mBtnrighr'", Button.class);
    mBtnRight1View = view;
    // Debouncing keeps a quick double tap on confirm from running onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.mImageFiller = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'mImageFiller'", ImageView.class);
    target.mTvtv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvtv_right'", TextView.class);
    // ll_back is click-only and has no field; its reference is kept just for unbind.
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
    SelectListActivity target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.title = null;
    target.mBtnLeft = null;
    target.mBtnrighr = null;
    target.llRight = null;
    target.mImageFiller = null;
    target.mTvtv_right = null;

    mBtnRight1View.setOnClickListener(null);
    mBtnRight1View = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
