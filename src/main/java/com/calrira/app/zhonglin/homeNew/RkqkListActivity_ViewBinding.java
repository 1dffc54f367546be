/*
 * Connects RkqkListActivity's annotated fields to views found under a source view, and routes
 * clicks on ll_right and ll_back to the activity's onclick method. The constructor looks up each
 * view by id and fails when one is missing or has the wrong type. It keeps the two clickable views
 * so that unbind can clear their listeners later. unbind nulls every bound field and both
 * listeners, and may be called only once.
 */
package com.calrira.app.zhonglin.homeNew;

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

public class RkqkListActivity_ViewBinding implements Unbinder {
  private RkqkListActivity target;

  private View view2131231064;

  private View view2131231032;

  @UiThread
  public RkqkListActivity_ViewBinding(RkqkListActivity target) {
    // The one-argument form searches the activity's window decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RkqkListActivity_ViewBinding(final RkqkListActivity target, View source) {
    this.target = target;

    View view;
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTopbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.etOrdernumber = Utils.findRequiredViewAsType(source, R.id.et_ordernumber, "field 'etOrdernumber'", EditText.class);
    // ll_right backs both a field and the click handler, so it is fetched once and then cast. The
    // message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131231064 = view;
    // DebouncingOnClickListener guards against rapid repeat clicks, so a quick double tap opens
    // the filter popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.mLayout00 = Utils.findRequiredViewAsType(source, R.id.layout_00, "field 'mLayout00'", LinearLayout.class);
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
    RkqkListActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopbar = null;
    target.title = null;
    target.mBtnLeft = null;
    target.imageFilter = null;
    target.etOrdernumber = null;
    target.llRight = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.mLayout00 = null;

    // Removing the listeners stops later taps from calling onclick on the released activity.
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
