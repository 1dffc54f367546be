/*
 * Looks up CkPlanMxActivity's title, back button, list and two totals views by id into its fields,
 * and sends back-area clicks to its onclick through a debouncing listener. unbind clears those
 * fields and the listener, and throws if it runs twice.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CkPlanMxActivity_ViewBinding implements Unbinder {
  private CkPlanMxActivity target;

  private View llBackView;

  @UiThread
  public CkPlanMxActivity_ViewBinding(CkPlanMxActivity target) {
    // Ids are resolved within the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkPlanMxActivity_ViewBinding(final CkPlanMxActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'mTvJs'", TextView.class);
    target.mTvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'mTvFs'", TextView.class);
    View view;
    // Back has only a click binding, so the view is kept here just to remove its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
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
    CkPlanMxActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.recyclerView = null;
    target.mTvJs = null;
    target.mTvFs = null;

    // Detaching the listener drops its reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
