/*
 * Connects an FhListActivity to its layout with ButterKnife. The constructor looks up each
 * required view by resource id, stores it in the activity's fields, and routes clicks on the
 * right-hand, back and search areas to the activity's onclick method. unbind reverses that work by
 * nulling the activity's view fields and detaching the three click listeners, and it may run only
 * once per binding. The one-argument constructor uses the window's decor view as the root, so it
 * must run after the activity's content view is set.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class FhListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FhListActivity target;

  /**
   * Views that were given click listeners, kept so unbind can remove those listeners; llBackView
   * and llSearchView have no matching field in the activity.
   */
  private View llRightView;
  private View llBackView;
  private View llSearchView;

  @UiThread
  public FhListActivity_ViewBinding(FhListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FhListActivity_ViewBinding(final FhListActivity target, View source) {
    this.target = target;

    View view;
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTopbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // ll_right is both stored in a field and given a click listener. It is found once as a plain
    // View and then cast, and the description string names both uses for ButterKnife's
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onclick, which
    // tells the three areas apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.etOrdernumber = Utils.findRequiredViewAsType(source, R.id.et_ordernumber, "field 'etOrdernumber'", EditText.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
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
    FhListActivity target = this.target;
    // target is checked and nulled first, so a repeat unbind throws instead of touching the
    // cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopbar = null;
    target.title = null;
    target.mBtnLeft = null;
    target.llRight = null;
    target.imageFilter = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.etOrdernumber = null;
    target.tvJs = null;
    target.tvFs = null;

    llRightView.setOnClickListener(null);
    llRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
