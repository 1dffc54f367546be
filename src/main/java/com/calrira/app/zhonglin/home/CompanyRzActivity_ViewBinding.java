/*
 * Binds CompanyRzActivity's layout views to its fields and sends clicks on three of them to its
 * onclick method, then undoes all of it in unbind. The constructor finds each view by id under the
 * given root and casts it; a missing view or one of the wrong type throws an exception that names
 * the field. The three clickable views are also kept here, so unbind can remove their listeners
 * after it has cleared the target's fields. Each instance can be unbound only once.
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

public class CompanyRzActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CompanyRzActivity target;

  /**
   * Views that got a click listener are held here because unbind nulls the target's fields before
   * removing listeners, and ll_back has no field on the target at all.
   */
  private View llRightClickView;
  private View imageClickView;
  private View llBackClickView;

  @UiThread
  public CompanyRzActivity_ViewBinding(CompanyRzActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyRzActivity_ViewBinding(final CompanyRzActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    View view;
    // ll_right is looked up once and used twice: cast to LinearLayout for the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightClickView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive while one is still being
    // handled, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvCompanyJc = Utils.findRequiredViewAsType(source, R.id.tv_company_jc, "field 'tvCompanyJc'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onclick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvPcd = Utils.findRequiredViewAsType(source, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    target.tvKhyh = Utils.findRequiredViewAsType(source, R.id.tv_khyh, "field 'tvKhyh'", TextView.class);
    target.tvKhzh = Utils.findRequiredViewAsType(source, R.id.tv_khzh, "field 'tvKhzh'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'code'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // ll_back is bound only to the handler: the view is kept for unbind, but no field on the
    // target is set.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackClickView = view;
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
    CompanyRzActivity target = this.target;
    // A second call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.llRight = null;
    target.tvRight = null;
    target.imageFilter = null;
    target.tvCompanyname = null;
    target.tvCompanyJc = null;
    target.tvCompanyCode = null;
    target.tvLicense = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.image = null;
    target.tvPcd = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvKhmc = null;
    target.tvKhyh = null;
    target.tvKhzh = null;
    target.code = null;
    target.ivState = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so views
    // that outlive it do not keep it reachable.
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
