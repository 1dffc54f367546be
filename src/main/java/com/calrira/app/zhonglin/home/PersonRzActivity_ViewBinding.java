/*
 * Wires the views of PersonRzActivity's layout into its fields, and sends clicks on ll_right and
 * ll_back to the activity's onclick method; unbind undoes all of this. The constructor must run
 * after the activity's content view is set, since each lookup searches the source view tree.
 * unbind may be called only once: the first call clears target, and a second call throws.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class PersonRzActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private PersonRzActivity target;

  /**
   * Holds the ll_right view so unbind can remove the listener set on it.
   */
  private View view2131231954;

  private View view2131231032;

  @UiThread
  public PersonRzActivity_ViewBinding(PersonRzActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRzActivity_ViewBinding(final PersonRzActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    // ll_right is both stored in a field and given a click handler, so it is looked up once as a
    // plain View and cast in a separate step.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131231954 = view;
    // The debouncing listener ignores rapid repeat clicks before passing the clicked view to
    // target.onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // ll_back has no field on the activity; only its listener is kept, through view2131231032, so
    // unbind can detach it.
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
    PersonRzActivity target = this.target;
    // target is copied to a local so the instance field can be cleared first; a second unbind call
    // fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.llRight = null;
    target.tvRight = null;
    target.imageFilter = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvTel = null;
    target.tvCarnumber = null;
    target.image = null;
    target.ivState = null;

    // Each anonymous listener captures target, so the listeners are removed to stop the views from
    // keeping the activity reachable.
    view2131231954.setOnClickListener(null);
    view2131231954 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
