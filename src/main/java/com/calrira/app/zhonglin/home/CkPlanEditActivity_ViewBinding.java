/*
 * Connects a CkPlanEditActivity to its layout. It finds each required view by id, stores it in the
 * activity's fields and wires four click-only views to the activity's onclick through debounced
 * listeners. Those four views are kept in this object's fields so unbind can detach their
 * listeners after clearing the activity's references; a second unbind call throws.
 */
package com.calrira.app.zhonglin.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CkPlanEditActivity_ViewBinding implements Unbinder {
  private CkPlanEditActivity target;

  /**
   * Kept only so unbind can remove the click listener; the three fields below serve the same
   * purpose for their views.
   */
  private View llBackView;

  private View btnSubmitView;

  private View layoutFhrqView;

  private View layoutKcxzView;

  @UiThread
  public CkPlanEditActivity_ViewBinding(CkPlanEditActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkPlanEditActivity_ViewBinding(final CkPlanEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, which keeps
    // the activity's fields from holding a wrong type.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.tvCompanyMy = Utils.findRequiredViewAsType(source, R.id.tv_company_my, "field 'tvCompanyMy'", TextView.class);
    target.etCarnumber = Utils.findRequiredViewAsType(source, R.id.et_carnumber, "field 'etCarnumber'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The owner field is bound as a TextView, matching its declared type in the activity.
    target.mEtHqf = Utils.findRequiredViewAsType(source, R.id.et_hqf, "field 'mEtHqf'", TextView.class);
    target.mTvFhrq = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvFhrq'", TextView.class);
    target.mTvIsShow = Utils.findRequiredViewAsType(source, R.id.tv_kc_select_show, "field 'mTvIsShow'", TextView.class);
    target.mEdBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mEdBz'", EditText.class);
    target.radio_per = Utils.findRequiredViewAsType(source, R.id.radio_per, "field 'radio_per'", RadioGroup.class);
    // None of the four click targets has a field in the activity; each is looked up only to attach
    // its listener, and a missing one throws just like the field lookups.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
    // Debouncing keeps a fast double tap from reaching onclick twice, which on btn_submit could
    // start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onclick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fhrq, "method 'onclick'");
    layoutFhrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // layout_kcxz and layout_fhrq route to the same onclick as the others, which picks the action
    // by view id.
    view = Utils.findRequiredView(source, R.id.layout_kcxz, "method 'onclick'");
    layoutKcxzView = view;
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
    CkPlanEditActivity target = this.target;
    // this.target doubles as the bound flag, since it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMain = null;
    target.title = null;
    target.mBtnLeft = null;
    target.tvCompanyMy = null;
    target.etCarnumber = null;
    target.etTel = null;
    target.etContact = null;
    target.mEtHqf = null;
    target.mTvFhrq = null;
    target.mTvIsShow = null;
    target.mEdBz = null;
    target.radio_per = null;

    // Removing the listeners breaks the reference from each view back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    layoutFhrqView.setOnClickListener(null);
    layoutFhrqView = null;
    layoutKcxzView.setOnClickListener(null);
    layoutKcxzView = null;
  }
}
