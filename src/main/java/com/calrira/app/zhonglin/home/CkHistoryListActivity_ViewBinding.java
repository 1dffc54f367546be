/*
 * Connects the activity's annotated view fields to views found in its layout, and sends clicks on
 * ll_right and ll_back to the activity's onclick method. Each lookup is required, so a missing id
 * or a view of the wrong type fails while the binding is being built. unbind reverses this: it
 * clears the fields and click listeners and may run only once.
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

public class CkHistoryListActivity_ViewBinding implements Unbinder {
  private CkHistoryListActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View view2131231064;

  private View view2131231032;

  @UiThread
  public CkHistoryListActivity_ViewBinding(CkHistoryListActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkHistoryListActivity_ViewBinding(final CkHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTopbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // ll_right is looked up once and used both as the llRight field and as a click target.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131231064 = view;
    // DebouncingOnClickListener ignores a click that arrives too quickly after the previous one,
    // so a double tap cannot open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view2131231032 = view;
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
    CkHistoryListActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopbar = null;
    target.title = null;
    target.mBtnLeft = null;
    target.llRight = null;
    target.imageFilter = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed because the views may outlive this binding, and each listener holds
    // the activity.
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
