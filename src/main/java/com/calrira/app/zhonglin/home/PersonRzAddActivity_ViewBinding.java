/*
 * Binds PersonRzAddActivity's form views (title bar, name, gender radios, phone, ID number, photo
 * and main layout) into its fields. Clicks on the photo, ll_back and btn_submit go to the
 * activity's single onclick method, which tells them apart by view id. Every lookup is required,
 * so a missing id or a view of another type fails when the binding is built. unbind nulls the
 * fields, detaches the three listeners and refuses a second call.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class PersonRzAddActivity_ViewBinding implements Unbinder {
  private PersonRzAddActivity target;

  private View view2131231032;

  private View view2131231245;

  private View view2131230825;

  @UiThread
  public PersonRzAddActivity_ViewBinding(PersonRzAddActivity target) {
    // Uses the window's decor view as the root, so the form must already be set as the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRzAddActivity_ViewBinding(final PersonRzAddActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCardnumber = Utils.findRequiredViewAsType(source, R.id.et_cardnumber, "field 'etCardnumber'", EditText.class);
    // The photo view is both a field and a click source, so it is found once as a View and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onclick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131231245 = view;
    // Each listener debounces rapid repeat taps; a tap on the photo starts the permission and
    // picture flow in onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    // ll_back and btn_submit have no fields; only their views are kept so unbind can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onclick'");
    view2131230825 = view;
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
    PersonRzAddActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.etName = null;
    target.rgGender = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.etTel = null;
    target.etCardnumber = null;
    target.image = null;
    target.mLlMain = null;

    // The listeners capture target, so they are detached to stop the views from keeping the
    // activity reachable.
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
