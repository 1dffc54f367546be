/*
 * Binds JrfuActivity's title and left-button fields and forwards debounced clicks on ll_back to
 * its onclick. Unbind reverses both steps and may run only once.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class JrfuActivity_ViewBinding implements Unbinder {
  private JrfuActivity target;

  private View view7f0902a0;

  @UiThread
  public JrfuActivity_ViewBinding(JrfuActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JrfuActivity_ViewBinding(final JrfuActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is absent from source or its view
    // is of a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    // Kept so that unbind can remove the listener, because that listener holds the activity.
    view7f0902a0 = view;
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
    JrfuActivity target = this.target;
    // After a first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;

    // Removing the listener breaks the link from the view back to the activity.
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
  }
}
