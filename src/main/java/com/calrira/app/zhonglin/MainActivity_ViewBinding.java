/*
 * Wires MainActivity's tab views by id when constructed and undoes the wiring in unbind. The
 * constructor fills the four icon and label fields on MainActivity and hangs a debouncing listener
 * on both tab containers, each calling target.onClick with the clicked view so onClick can tell
 * the tabs apart by id. unbind clears the same fields and listeners and may run only once.
 */
package com.calrira.app.zhonglin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's tab icons and labels and routes clicks on the two tabs to its onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewLlHome;

  private View viewLlPerson;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.imageHome = Utils.findRequiredViewAsType(source, R.id.icon_home, "field 'imageHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.imagePerson = Utils.findRequiredViewAsType(source, R.id.icon_person, "field 'imagePerson'", ImageView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    viewLlHome = view;
    // ButterKnife's debouncing listener swallows taps that arrive together, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person, "method 'onClick'");
    viewLlPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHome = null;
    target.tvHome = null;
    target.imagePerson = null;
    target.tvPerson = null;

    // Removing the listeners drops the views' references to target through the anonymous classes.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlPerson.setOnClickListener(null);
    viewLlPerson = null;
  }
}
