/*
 * Wires PcdSelectActivity's title, back button and three RecyclerView fields to layout ids,
 * forwards clicks on ll_back to its onclick, and clears all of it in unbind. The lookups happen in
 * the constructor, so the content view must already be set, and unbind may run only once.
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

public class PcdSelectActivity_ViewBinding implements Unbinder {
  private PcdSelectActivity target;

  private View view7f080138;

  @UiThread
  public PcdSelectActivity_ViewBinding(PcdSelectActivity target) {
    // Searches from the window's decor view, so every id in the activity's window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PcdSelectActivity_ViewBinding(final PcdSelectActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // A missing or mistyped id throws IllegalStateException here, and the message names the field
    // from the description string.
    target.recyclerViewProvince = Utils.findRequiredViewAsType(source, R.id.recyclerview_province, "field 'recyclerViewProvince'", RecyclerView.class);
    target.recyclerViewCity = Utils.findRequiredViewAsType(source, R.id.recyclerview_city, "field 'recyclerViewCity'", RecyclerView.class);
    target.recyclerViewDistrict = Utils.findRequiredViewAsType(source, R.id.recyclerview_district, "field 'recyclerViewDistrict'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view7f080138 = view;
    // The click goes through a debouncing listener, so a rapid second click is ignored.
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
    PcdSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second call fail on the check above.
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.recyclerViewProvince = null;
    target.recyclerViewCity = null;
    target.recyclerViewDistrict = null;

    // Detaching the listener drops its reference to the activity.
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
