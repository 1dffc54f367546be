/*
 * Binds the views of CkzlListActivity by id into its fields and connects the ll_right and ll_back
 * views to its onclick method through debouncing click listeners. It keeps those two views so that
 * unbind can remove their listeners and null every bound field.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CkzlListActivity_ViewBinding implements Unbinder {
  private CkzlListActivity target;

  /**
   * Holds the ll_right view so unbind can detach its click listener.
   */
  private View view7f080158;

  private View view7f080138;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public CkzlListActivity_ViewBinding(CkzlListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkzlListActivity_ViewBinding(final CkzlListActivity target, View source) {
    this.target = target;

    View view;
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTopbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // ll_right is looked up once and serves as both the llRight field and the click source for
    // onclick.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // ll_back has no field; it is looked up only to forward its clicks to onclick.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view7f080138 = view;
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
    CkzlListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopbar = null;
    target.title = null;
    target.mBtnLeft = null;
    target.llRight = null;
    target.imageFilter = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
