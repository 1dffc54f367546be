/*
 * Connects a CkPlanDetailNewActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields, then attaches debounced click listeners
 * that all forward to the activity's single onclick method. Four of those clickable views are also
 * kept in this object's fields, because unbind needs them again to detach the listeners after it
 * has cleared the activity's references. Binding must happen after the activity's content view is
 * set, and unbind may run only once.
 */
package com.calrira.app.zhonglin.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CkPlanDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CkPlanDetailNewActivity target;

  /**
   * Kept only so unbind can remove the click listener from the layout_rq view; the next three
   * fields do the same for their views.
   */
  private View layoutRqView;

  private View layoutKcView;

  private View btnSubmitView;

  private View llBackView;

  @UiThread
  public CkPlanDetailNewActivity_ViewBinding(CkPlanDetailNewActivity target) {
    // With no explicit root, the search starts from the window's decor view, so every id below
    // must exist somewhere in the window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkPlanDetailNewActivity_ViewBinding(final CkPlanDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.tvCompanyMy = Utils.findRequiredViewAsType(source, R.id.tv_company_my, "field 'tvCompanyMy'", TextView.class);
    target.mEtCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'mEtCarnumber'", EditText.class);
    target.mEdTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mEdTel'", EditText.class);
    target.mEdContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mEdContact'", EditText.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.mEdBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mEdBz'", EditText.class);
    // layout_rq is both stored in a field and used as a click target, so it is found as a plain
    // View first, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.layout_rq, "field 'mLayoutRq' and method 'onclick'");
    target.mLayoutRq = Utils.castView(view, R.id.layout_rq, "field 'mLayoutRq'", RelativeLayout.class);
    layoutRqView = view;
    // Debouncing drops clicks that arrive in quick succession, so a fast double tap reaches
    // onclick once; the clicked view is passed on so onclick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mLayoutFx = Utils.findRequiredViewAsType(source, R.id.layout_per_2, "field 'mLayoutFx'", RelativeLayout.class);
    target.mRiadio = Utils.findRequiredViewAsType(source, R.id.radio_per, "field 'mRiadio'", RadioGroup.class);
    target.mRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.radio_btn_1, "field 'mRadioBtn1'", RadioButton.class);
    target.mRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.radio_btn_2, "field 'mRadioBtn2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.layout_kc, "field 'mLayoyrCk' and method 'onclick'");
    target.mLayoyrCk = Utils.castView(view, R.id.layout_kc, "field 'mLayoyrCk'", RelativeLayout.class);
    layoutKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvKcSelec = Utils.findRequiredViewAsType(source, R.id.tv_kc_select_show, "field 'mTvKcSelec'", TextView.class);
    target.recyclerview_jszc = Utils.findRequiredViewAsType(source, R.id.recyclerview_jszc, "field 'recyclerview_jszc'", RecyclerView.class);
    target.mLayoutJszc = Utils.findRequiredViewAsType(source, R.id.layout_jszc, "field 'mLayoutJszc'", LinearLayout.class);
    target.mTvHqf = Utils.findRequiredViewAsType(source, R.id.tv_company_fqf, "field 'mTvHqf'", TextView.class);
    // ll_back has no field in the activity; it is looked up only to carry the click handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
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
    CkPlanDetailNewActivity target = this.target;
    // Rejects a second call instead of silently returning, since this.target is cleared right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMain = null;
    target.title = null;
    target.mBtnLeft = null;
    target.tvCompanyMy = null;
    target.mEtCarnumber = null;
    target.mEdTel = null;
    target.mEdContact = null;
    target.tvInfo = null;
    target.mEdBz = null;
    target.mLayoutRq = null;
    target.mLayoutFx = null;
    target.mRiadio = null;
    target.mRadioBtn1 = null;
    target.mRadioBtn2 = null;
    target.mLayoyrCk = null;
    target.mBtnSubmit = null;
    target.mTvKcSelec = null;
    target.recyclerview_jszc = null;
    target.mLayoutJszc = null;
    target.mTvHqf = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    layoutRqView.setOnClickListener(null);
    layoutRqView = null;
    layoutKcView.setOnClickListener(null);
    layoutKcView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
