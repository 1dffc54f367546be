/*
 * Binds RqpxActivity's title, left button, refresh layout and recycler view from a source view,
 * and routes clicks on ll_back to the activity's onclick method. The ll_back view is kept only so
 * that unbind can detach its listener. unbind nulls the bound fields and throws if called a second
 * time.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RqpxActivity_ViewBinding implements Unbinder {
  private RqpxActivity target;

  private View view2131231032;

  @UiThread
  public RqpxActivity_ViewBinding(RqpxActivity target) {
    // Looks views up in the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RqpxActivity_ViewBinding(final RqpxActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // ll_back has no field of its own. It is looked up only to attach the click listener.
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
    RqpxActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Clearing the listener stops later taps from reaching the released activity.
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
