/*
 * Uses ButterKnife to bind a KcListNewActivity's top bar, title, filter, search box, refresh
 * layout and list to its fields. Clicks on four views, ll_right, ll_back, btn_register and
 * ll_search, are routed to one onclick method. The two-argument constructor looks everything up in
 * source order and attaches each listener as it goes. The one-argument constructor searches from
 * the window's decor view. Unbind clears each field and listener and nulls the target, so a
 * repeated call throws.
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

public class KcListNewActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is what rejects a second unbind.
   */
  private KcListNewActivity target;

  /**
   * This field and the three below are held only so that unbind can remove each view's click
   * listener.
   */
  private View view7f0902e0;

  private View view7f0902a0;

  private View view7f090338;

  private View view7f0902c7;

  @UiThread
  public KcListNewActivity_ViewBinding(KcListNewActivity target) {
    // Requires the content view to be set already, since every lookup starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KcListNewActivity_ViewBinding(final KcListNewActivity target, View source) {
    this.target = target;

    View view;
    // llTopbar is filled from the layout_kc_new id. A missing id or wrong class throws
    // IllegalStateException naming the field, and any earlier bindings and listeners are left as
    // they are.
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_kc_new, "field 'llTopbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // ll_right is found once, cast for the llRight field, and the same instance gets the listener
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view7f0902e0 = view;
    // The debounced listener drops rapid repeat clicks and forwards to onclick, which tells the
    // four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    // The mEtBaoh field is bound to the et_ordernumber id.
    target.mEtBaoh = Utils.findRequiredViewAsType(source, R.id.et_ordernumber, "field 'mEtBaoh'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // ll_back, btn_register and ll_search are click sources only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onclick'");
    view7f090338 = view;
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
    KcListNewActivity target = this.target;
    // A second unbind finds target null and throws here, before touching any cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopbar = null;
    target.title = null;
    target.mBtnLeft = null;
    target.llRight = null;
    target.imageFilter = null;
    target.mEtBaoh = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // All four listeners are removed because each one holds the activity, which would otherwise
    // stay reachable from its view.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
  }
}
