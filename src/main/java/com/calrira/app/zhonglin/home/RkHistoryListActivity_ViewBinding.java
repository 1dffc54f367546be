/*
 * Binds RkHistoryListActivity's view fields to views found by id in its layout, and sends taps on
 * the right-hand area and the back area to the activity's onclick method. The constructor must run
 * after the content view is set, because every lookup is required and fails on a missing id.
 * unbind later clears all seven fields and both click listeners, and it can succeed only once per
 * instance.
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

public class RkHistoryListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the bindings count as cleared.
   */
  private RkHistoryListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ll_right view.
   */
  private View llRightView;

  private View llBackView;

  @UiThread
  public RkHistoryListActivity_ViewBinding(RkHistoryListActivity target) {
    // When only the activity is given, lookups search its window decor view, which contains the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RkHistoryListActivity_ViewBinding(final RkHistoryListActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only names the member in the error raised when the id is missing or the
    // view has the wrong type.
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTopbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // ll_right is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // ll_back has no field in the activity, so its view is kept here only to clear its listener
    // later.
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
    RkHistoryListActivity target = this.target;
    // A second unbind throws instead of clearing an activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopbar = null;
    target.title = null;
    target.mBtnLeft = null;
    target.llRight = null;
    target.imageFilter = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    llRightView.setOnClickListener(null);
    llRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
