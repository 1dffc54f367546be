/*
 * Connects CkPlanAddNewActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the activity. It also attaches click listeners
 * that forward to the activity's onclick. The click views are kept here as well, so unbind can
 * later detach their listeners; unbind clears the activity's view fields and these references and
 * may run only once per binding.
 */
package com.calrira.app.zhonglin.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CkPlanAddNewActivity_ViewBinding implements Unbinder {
  private CkPlanAddNewActivity target;

  /**
   * Click views for btn_submit, layout_fhrq, ll_back and layout_kcxz, held so unbind can remove
   * their listeners.
   */
  private View view2131230779;

  private View view2131230917;

  private View view2131230943;

  private View view2131230926;

  @UiThread
  public CkPlanAddNewActivity_ViewBinding(CkPlanAddNewActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkPlanAddNewActivity_ViewBinding(final CkPlanAddNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when an id is missing from the
    // layout or has another type, so layout changes surface at bind time.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.tvCompanyMy = Utils.findRequiredViewAsType(source, R.id.tv_company_my, "field 'tvCompanyMy'", TextView.class);
    target.etCarnumber = Utils.findRequiredViewAsType(source, R.id.et_carnumber, "field 'etCarnumber'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.mEtHqf = Utils.findRequiredViewAsType(source, R.id.et_hqf, "field 'mEtHqf'", TextView.class);
    target.mTvFhrq = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvFhrq'", TextView.class);
    target.mTvIsShow = Utils.findRequiredViewAsType(source, R.id.tv_kc_select_show, "field 'mTvIsShow'", TextView.class);
    target.mEdBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mEdBz'", EditText.class);
    target.radio_per = Utils.findRequiredViewAsType(source, R.id.radio_per, "field 'radio_per'", RadioGroup.class);
    target.LayouFx = Utils.findRequiredViewAsType(source, R.id.layout_per_2, "field 'LayouFx'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view2131230943 = view;
    // The debouncing listener drops rapid repeat clicks; all four click views route to the same
    // onclick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onclick'");
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fhrq, "method 'onclick'");
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_kcxz, "method 'onclick'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CkPlanAddNewActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared exactly once.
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
    target.LayouFx = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
  }
}
