/*
 * Uses ButterKnife to bind a KcListActivity's top bar, title, list, refresh layout, filter and
 * bottom views to its fields. Clicks on ll_right, ll_back and ll_search are routed to one onclick
 * method. The two-argument constructor does all lookups in source order and attaches each listener
 * as soon as its view is found. The one-argument form searches the window's decor view. Unbind
 * clears each field, removes the three listeners and nulls the target, so only the first call
 * succeeds.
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

public class KcListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that null to reject a second call.
   */
  private KcListActivity target;

  /**
   * This field and the two below are kept only so that unbind can remove their listeners.
   */
  private View view7f0902e0;

  private View view7f0902a0;

  private View view7f0902c7;

  @UiThread
  public KcListActivity_ViewBinding(KcListActivity target) {
    // The decor view covers the whole window, so the activity's content must be inflated before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KcListActivity_ViewBinding(final KcListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class throws IllegalStateException naming the field. Fields and
    // listeners set before the failing lookup stay in place, because nothing is rolled back.
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTopbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // ll_right is looked up once, used both for the llRight field and as a click source, and its
    // listener is attached before the remaining lookups run.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view7f0902e0 = view;
    // The debounced listener ignores repeat clicks until the first is handled, then hands the view
    // to onclick, which must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // The field mEtBaoh is filled from the et_ordernumber id; the field name and the id differ.
    target.mEtBaoh = Utils.findRequiredViewAsType(source, R.id.et_ordernumber, "field 'mEtBaoh'", EditText.class);
    // ll_back and ll_search are click sources only, so the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onclick'");
    view7f0902c7 = view;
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
    KcListActivity target = this.target;
    // Fails with a clear message if the bindings were already cleared, before any null field could
    // be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopbar = null;
    target.title = null;
    target.mBtnLeft = null;
    target.llRight = null;
    target.imageFilter = null;
    target.tvJs = null;
    target.tvFs = null;
    target.mLayoutBottom = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.mEtBaoh = null;

    // Each listener holds the activity, so removing them keeps the views from holding the activity
    // after unbind.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
  }
}
