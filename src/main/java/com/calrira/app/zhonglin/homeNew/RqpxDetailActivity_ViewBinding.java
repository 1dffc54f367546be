/*
 * Binds the detail activity's views by id into its fields and routes clicks on six views (the four
 * grade tabs, the comment button and the back view) to the activity's single onclick method. The
 * constructor does all lookups at once and keeps each clickable view. unbind then nulls the
 * activity's fields and removes those listeners, and may be called only once per binding.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class RqpxDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; a null value marks this binding
   * as already cleared.
   */
  private RqpxDetailActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener later.
   */
  private View pjNumView;
  private View myView;
  private View ybView;
  private View bmyView;
  private View plView;
  private View backView;

  /**
   * Uses the activity window's decor view as the root, so every id below is searched for in the
   * whole window.
   */
  @UiThread
  public RqpxDetailActivity_ViewBinding(RqpxDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RqpxDetailActivity_ViewBinding(final RqpxDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class
        );
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class
        );
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class
        );
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_star, "field 'mLayout'", LinearLayout.class
        );
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class
        );
    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SwipeRefreshLayout.class
        );
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroview, "field 'scrollView'", NestedScrollView.class
        );
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class
        );
    target.tvMyPs = Utils.findRequiredViewAsType(source, R.id.tv_my_ps, "field 'tvMyPs'", TextView.class
        );
    target.tvMyYb = Utils.findRequiredViewAsType(source, R.id.tv_my_yb, "field 'tvMyYb'", TextView.class
        );
    target.tvMyBmy = Utils.findRequiredViewAsType(source, R.id.tv_my_bmy, "field 'tvMyBmy'", TextView.class
        );
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class
        );
    // Ids that are both fields and click targets are found once, then cast and wired. The
    // description covers both uses so a missing view reports either one.
    view = Utils.findRequiredView(source, R.id.tv_pj_num, "field 'tvPjNum' and method 'onclick'");
    target.tvPjNum = Utils.castView(view, R.id.tv_pj_num, "field 'tvPjNum'", TextView.class
        );
    pjNumView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. A double tap on a tab therefore reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onclick'");
    target.tvMy = Utils.castView(view, R.id.tv_my, "field 'tvMy'", TextView.class
        );
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yb, "field 'tvYb' and method 'onclick'");
    target.tvYb = Utils.castView(view, R.id.tv_yb, "field 'tvYb'", TextView.class
        );
    ybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bmy, "field 'tvBmy' and method 'onclick'");
    target.tvBmy = Utils.castView(view, R.id.tv_bmy, "field 'tvBmy'", TextView.class
        );
    bmyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pl, "field 'mbtnPl' and method 'onclick'");
    target.mbtnPl = Utils.castView(view, R.id.btn_pl, "field 'mbtnPl'", Button.class
        );
    plView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back view has no field in the activity; it only gets the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    backView = view;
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
    RqpxDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity after the binding itself has let go of it.
    target.title = null;
    target.mBtnLeft = null;
    target.mImgHead = null;
    target.mLayout = null;
    target.recyclerView = null;
    target.mReFreshLayout = null;
    target.scrollView = null;
    target.tvName = null;
    target.tvMyPs = null;
    target.tvMyYb = null;
    target.tvMyBmy = null;
    target.tvDes = null;
    target.tvPjNum = null;
    target.tvMy = null;
    target.tvYb = null;
    target.tvBmy = null;
    target.mbtnPl = null;

    // Listeners are removed before the view references are dropped, so the views stop routing
    // clicks to the activity.
    pjNumView.setOnClickListener(null);
    pjNumView = null;
    myView.setOnClickListener(null);
    myView = null;
    ybView.setOnClickListener(null);
    ybView = null;
    bmyView.setOnClickListener(null);
    bmyView = null;
    plView.setOnClickListener(null);
    plView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
