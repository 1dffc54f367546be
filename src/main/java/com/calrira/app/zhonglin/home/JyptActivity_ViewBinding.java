/*
 * Binds JyptActivity's title, left button and background image fields, and forwards debounced
 * clicks on ll_back to its onclick. Unbind clears all three fields and the listener, and throws if
 * it is called again.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class JyptActivity_ViewBinding implements Unbinder {
  private JyptActivity target;

  private View view7f0902a0;

  @UiThread
  public JyptActivity_ViewBinding(JyptActivity target) {
    // Uses the decor view as the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyptActivity_ViewBinding(final JyptActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // mBgImg must be bound before onCreate sets its background, which is why the activity binds
    // right after setContentView.
    target.mBgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'mBgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    // Kept so that unbind can detach the listener, which holds a reference to the activity.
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
    JyptActivity target = this.target;
    // A null target means bindings were already cleared, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.mBgImg = null;

    // Detached so that the view no longer reaches the activity through the anonymous listener.
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
  }
}
