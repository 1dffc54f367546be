/*
 * Connects CkPlanListActivity's annotated fields and its onclick handler to views found under a
 * given root view, and undoes that in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Every lookup is required, so a missing id or a wrong view type
 * fails at bind time with a message naming the field. Four views get debouncing click listeners
 * that all forward to target.onclick, and those views are kept so unbind can detach the listeners.
 */
package com.calrira.app.zhonglin.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CkPlanListActivity_ViewBinding implements Unbinder {
  private CkPlanListActivity target;

  private View llRightView;
  private View llBackView;
  private View btnAddView;
  private View llSearchView;

  @UiThread
  public CkPlanListActivity_ViewBinding(CkPlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkPlanListActivity_ViewBinding(final CkPlanListActivity target, View source) {
    this.target = target;

    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTopbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    View view;
    // ll_right is both a field and a click target, so it is looked up once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // The debouncing listener drops repeat clicks arriving close together before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.etCarnumber = Utils.findRequiredViewAsType(source, R.id.et_carnumber, "field 'etCarnumber'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // ll_back, btn_add and ll_search are click targets only, so just the view reference is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onclick'");
    btnAddView = view;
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
    CkPlanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    this.target = null;

    target.llTopbar = null;
    target.title = null;
    target.mBtnLeft = null;
    target.llRight = null;
    target.imageFilter = null;
    target.etCarnumber = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    llRightView.setOnClickListener(null);
    llRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
