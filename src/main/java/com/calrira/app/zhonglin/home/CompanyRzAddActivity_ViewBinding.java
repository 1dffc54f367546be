/*
 * Connects a CompanyRzAddActivity to the views in its layout, and later undoes that connection.
 * The constructor finds each required view under a root view, casts it and stores it in the
 * matching activity field. For six clickable views it also installs a debouncing listener that
 * forwards to the activity's single onclick(View) method. Those six views are also kept in the
 * view7f… fields, because unbind must still reach them to detach the listeners after the activity
 * fields are nulled. Construct this once the layout is in place, and call unbind once when the
 * views are no longer needed.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CompanyRzAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null value here as proof that it
   * already ran.
   */
  private CompanyRzAddActivity target;

  /**
   * These six fields each keep a view that received a click listener so that unbind can remove it;
   * they serve no other purpose.
   */
  private View view7f080241;

  private View view7f080240;

  private View view7f0800f5;

  private View view7f080277;

  private View view7f080069;

  private View view7f080138;

  @UiThread
  public CompanyRzAddActivity_ViewBinding(CompanyRzAddActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyRzAddActivity_ViewBinding(final CompanyRzAddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an error naming the quoted field if the id is
    // absent or the view is of another type, so the layout and these fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.etCompanyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'etCompanyname'", EditText.class);
    target.etCompanyJc = Utils.findRequiredViewAsType(source, R.id.et_company_jc, "field 'etCompanyJc'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onclick'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    view7f080241 = view;
    // The debouncing wrapper filters rapid repeat clicks before handing the view to onclick, which
    // has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onclick'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    view7f080240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etKhmc = Utils.findRequiredViewAsType(source, R.id.et_khmc, "field 'etKhmc'", EditText.class);
    target.etKhyh = Utils.findRequiredViewAsType(source, R.id.et_khyh, "field 'etKhyh'", EditText.class);
    target.etKhzh = Utils.findRequiredViewAsType(source, R.id.et_khzh, "field 'etKhzh'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onclick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pcd, "field 'tvPcd' and method 'onclick'");
    target.tvPcd = Utils.castView(view, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
    view7f080277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // ll_back is only a click target with no activity field, so unbind clears its listener but has
    // nothing to null on the target.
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
    CompanyRzAddActivity target = this.target;
    // A second call to unbind throws here instead of reaching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later call stops at the check above.
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.mLlMain = null;
    target.etCompanyname = null;
    target.etCompanyJc = null;
    target.etCompanyCode = null;
    target.etLicense = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.etAddress = null;
    target.etName = null;
    target.etTel = null;
    target.etKhmc = null;
    target.etKhyh = null;
    target.etKhzh = null;
    target.etCode = null;
    target.image = null;
    target.tvPcd = null;
    target.mBtnSubmit = null;

    // Removing the listeners lets go of the anonymous listeners, which capture the activity; each
    // field is then nulled.
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f080240.setOnClickListener(null);
    view7f080240 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f080277.setOnClickListener(null);
    view7f080277 = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
