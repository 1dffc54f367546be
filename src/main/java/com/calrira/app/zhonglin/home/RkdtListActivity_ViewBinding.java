/*
 * Binds RkdtListActivity's title, back button, order-number field, refresh layout, list and
 * layout_00 to views found by id. Taps on the back area and the search area both go to the
 * activity's single onclick method, which tells them apart by view id. The constructor must run
 * after the content view is set, because every lookup is required. unbind clears the six fields
 * and both listeners, and it works only once.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class RkdtListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private RkdtListActivity target;

  /**
   * The back and search views have no fields in the activity; they are kept here only so unbind
   * can detach their listeners.
   */
  private View llBackView;

  private View llSearchView;

  @UiThread
  public RkdtListActivity_ViewBinding(RkdtListActivity target) {
    // The decor view is used as the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RkdtListActivity_ViewBinding(final RkdtListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // The string argument only names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.etOrdernumber = Utils.findRequiredViewAsType(source, R.id.et_ordernumber, "field 'etOrdernumber'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.mLayout00 = Utils.findRequiredViewAsType(source, R.id.layout_00, "field 'mLayout00'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
    // Each tap goes through a debouncing listener, which drops repeated clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The same local is reused for the search view, so the back view must be stored in llBackView
    // before this line.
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
    RkdtListActivity target = this.target;
    // Calling unbind twice throws instead of clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.etOrdernumber = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.mLayout00 = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
