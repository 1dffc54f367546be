/*
 * Binds RkzlListActivity's annotated view fields to the views found by id, and routes taps on the
 * back and search areas to its onclick method. The constructor must run after the layout is set,
 * since each lookup throws if its view is missing or of the wrong type. unbind reverses the work
 * by nulling the fields and detaching both listeners, and it may be called only once.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RkzlListActivity_ViewBinding implements Unbinder {
  private RkzlListActivity target;

  private View llBackView;
  private View llSearchView;

  @UiThread
  public RkzlListActivity_ViewBinding(RkzlListActivity target) {
    // Uses the window's decor view as the root for every lookup, so views anywhere in the content
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RkzlListActivity_ViewBinding(final RkzlListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One local is reused for both clickable views; each is also kept in a field so unbind can
    // remove its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
    // The debouncing listener drops a tap that arrives while a previous one is still pending, so a
    // double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onclick'");
    llSearchView = view;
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
    RkzlListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.etSearch = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
