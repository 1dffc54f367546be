/*
 * Binds PersonFragment's header, profile and menu views under a given root view and sends clicks
 * from twelve views to the fragment's single onClick, which receives the clicked view. There is
 * only a constructor that takes an explicit root, because a fragment has no window of its own; the
 * caller supplies the fragment's inflated view. Eight of the clickable views are also stored as
 * fields on the fragment. The other four exist only in this class's view fields, which are kept so
 * unbind can detach them.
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

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, where nulling it marks the bindings as cleared.
   */
  private PersonFragment target;

  /**
   * Each of these twelve fields holds one click source so unbind can remove its listener. Nothing
   * else in this class reads them.
   */
  private View view7f080148;

  private View view7f08015e;

  private View view7f080163;

  private View view7f080155;

  private View view7f080137;

  private View view7f080161;

  private View view7f080151;

  private View view7f080156;

  private View view7f080138;

  private View view7f080094;

  private View view7f080097;

  private View view7f080149;

  @UiThread
  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view7f080148 = view;
    // Every listener calls the same onClick, so the fragment tells the views apart by the View
    // argument. Debouncing ignores a second click that lands before the first one's posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rzgl, "field 'llRzgl' and method 'onClick'");
    target.llRzgl = Utils.castView(view, R.id.ll_rzgl, "field 'llRzgl'", LinearLayout.class);
    view7f08015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdgl, "field 'llZdgl' and method 'onClick'");
    target.llZdgl = Utils.castView(view, R.id.ll_zdgl, "field 'llZdgl'", LinearLayout.class);
    view7f080163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onClick'");
    target.llPassword = Utils.castView(view, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onClick'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    view7f080137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onClick'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onClick'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the field name differs from the id: ll_password_kh is bound to mLayoutKh.
    view = Utils.findRequiredView(source, R.id.ll_password_kh, "field 'mLayoutKh' and method 'onClick'");
    target.mLayoutKh = Utils.castView(view, R.id.ll_password_kh, "field 'mLayoutKh'", LinearLayout.class);
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click sources only, and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f080138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement and policy views are required lookups too, so they must be present under this
    // root even though their ids start with dialog_.
    view = Utils.findRequiredView(source, R.id.dialog_tv_agreement, "method 'onClick'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_policy, "method 'onClick'");
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_1, "method 'onClick'");
    view7f080149 = view;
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
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running on fields that are already null.
    this.target = null;

    // Nulling the fields drops the fragment's references to these views. Any later access through
    // them finds null.
    target.title = null;
    target.mBtnLeft = null;
    target.main = null;
    target.avatar = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvVersion = null;
    target.llInfo = null;
    target.llRzgl = null;
    target.llZdgl = null;
    target.llPassword = null;
    target.llAbout = null;
    target.llVersion = null;
    target.llLogout = null;
    target.mLayoutKh = null;

    // Each click source is detached in the order it was bound. Removing a listener also drops its
    // reference to the fragment.
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
    view7f08015e.setOnClickListener(null);
    view7f08015e = null;
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
  }
}
