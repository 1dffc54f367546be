/*
 * Binds an RkpdActivity to its views. The constructor looks up the title text, the left button and
 * the list by id, stores them in the activity's fields, and sends clicks on the back area to the
 * activity's onclick. unbind undoes the same steps in the same order. The one-argument constructor
 * searches the window's decor view, so it only finds these views once the activity has set its
 * content view.
 */
package com.calrira.app.zhonglin.homeNew;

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

public class RkpdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private RkpdActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back area.
   */
  private View viewLlBack;

  @UiThread
  public RkpdActivity_ViewBinding(RkpdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RkpdActivity_ViewBinding(final RkpdActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mReView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'mReView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    viewLlBack = view;
    // A debouncing listener, so taps that arrive together run onclick only once.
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
    RkpdActivity target = this.target;
    // Throws on a second unbind rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.mReView = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
