/*
 * Connects YqNewsListActivity's bound fields (title, back button, refresh layout and
 * SwipeMenuRecyclerView) and its back handler to views in the activity's layout. The constructor
 * resolves each field by id as a required view of the declared type. It forwards debounced ll_back
 * clicks to the activity's onclick. unbind clears all of this once, nulling the fields and
 * detaching the listener.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class YqNewsListActivity_ViewBinding implements Unbinder {
  private YqNewsListActivity target;

  private View llBackView;

  @UiThread
  public YqNewsListActivity_ViewBinding(YqNewsListActivity target) {
    // With no root given, the views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YqNewsListActivity_ViewBinding(final YqNewsListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // ll_back is bound only for its click, so the view is stored here for unbind to clear.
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
    YqNewsListActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener stops it from keeping a reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
