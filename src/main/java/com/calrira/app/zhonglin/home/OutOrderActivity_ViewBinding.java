/*
 * Connects OutOrderActivity's view fields to widgets in its layout, routes clicks on three views
 * to the activity's onclick method, and undoes both in unbind. The constructor looks up each
 * required id under a root view and stores it in the target's field. For each clickable view it
 * also keeps the view in a private field, so unbind can later detach its listener. Binding must
 * finish before the activity reads these fields, and unbind may run only once; after it the fields
 * are null.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class OutOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared and makes a second
   * unbind throw.
   */
  private OutOrderActivity target;

  /**
   * Each of these three fields is kept only so unbind can remove the click listener from its view.
   * The target keeps its own typed reference where it has one.
   */
  private View view7f080283;

  private View view7f08005a;

  private View view7f080138;

  @UiThread
  public OutOrderActivity_ViewBinding(OutOrderActivity target) {
    // Searches from the window's decor view, so any id in the activity's window can be found. The
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutOrderActivity_ViewBinding(final OutOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or of another type,
    // and the quoted description goes into the message. A layout that drops one of these ids
    // therefore fails here rather than later with a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mInagFitter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'mInagFitter'", ImageView.class);
    // This view is both a field and a click source. It is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTVRight' and method 'onclick'");
    target.mTVRight = Utils.castView(view, R.id.tv_right, "field 'mTVRight'", TextView.class);
    view7f080283 = view;
    // The debouncing listener ignores a second click that arrives before the first one's posted
    // reset runs, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mLLRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLLRight'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.mAllJs = Utils.findRequiredViewAsType(source, R.id.tv_all_js, "field 'mAllJs'", TextView.class);
    target.mAllFs = Utils.findRequiredViewAsType(source, R.id.tv_all_fs, "field 'mAllFs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onclick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view7f08005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'mTvCw'", TextView.class);
    // ll_back has no field on the target. It is only a click source, so its view is held only in
    // view7f080138.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view7f080138 = view;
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
    OutOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails on the check above.
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.mInagFitter = null;
    target.mTVRight = null;
    target.mLLRight = null;
    target.recyclerView = null;
    target.mAllJs = null;
    target.mAllFs = null;
    target.mBtnCommit = null;
    target.mTvCw = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which the
    // views would otherwise keep reachable.
    view7f080283.setOnClickListener(null);
    view7f080283 = null;
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
