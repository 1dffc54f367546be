/*
 * Uses ButterKnife to connect the views of an HqListActivity layout to the activity's fields, and
 * sends clicks on three views to its onclick method. The two-argument constructor does every
 * lookup and attaches every listener against a source view. The one-argument constructor passes
 * the window's decor view as that source. The three clicked views are kept so that unbind can
 * detach their listeners. Unbind then nulls every bound field and the target, so a second call
 * throws.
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

public class HqListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private HqListActivity target;

  /**
   * This field and the two below it are held only so that unbind can remove the click listener set
   * on each view.
   */
  private View view7f0902e0;

  private View view7f0902a0;

  private View view7f0902c7;

  @UiThread
  public HqListActivity_ViewBinding(HqListActivity target) {
    // The decor view is the root of the whole window, so the search covers everything the activity
    // has inflated. setContentView must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HqListActivity_ViewBinding(final HqListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // from source. findRequiredViewAsType also fails when the view is not of the given class.
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTopbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.etOrdernumber = Utils.findRequiredViewAsType(source, R.id.et_ordernumber, "field 'etOrdernumber'", EditText.class);
    target.tvRk = Utils.findRequiredViewAsType(source, R.id.tv_rk, "field 'tvRk'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.tvFh = Utils.findRequiredViewAsType(source, R.id.tv_fh, "field 'tvFh'", TextView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    // ll_right is both a bound field and a click source. It is found once as a plain View, cast
    // for the field, and that same instance is kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view7f0902e0 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled. It forwards to the activity's single onclick, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // ll_back and ll_search only receive clicks, so no field on the target is set for them.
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
    HqListActivity target = this.target;
    // Checked before touching anything, so a second unbind fails with a clear message instead of a
    // NullPointerException on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopbar = null;
    target.title = null;
    target.mBtnLeft = null;
    target.imageFilter = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.etOrdernumber = null;
    target.tvRk = null;
    target.tvCk = null;
    target.tvFh = null;
    target.tvSy = null;
    target.llRight = null;

    // Each anonymous listener holds the activity. Clearing the listeners stops any view that
    // outlives the binding from keeping the activity reachable.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
  }
}
