/*
 * Binds the activity's views by id into its fields, and routes btn_pass and ll_back clicks to its
 * onclick through debouncing listeners. Each lookup fails if the view is missing or of the wrong
 * type. The one-argument constructor searches from the window's decor view. unbind nulls the
 * fields and detaches both listeners, and it may run only once.
 */
package com.calrira.app.zhonglin.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CkPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CkPlanDetailActivity target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  private View view2131230773;

  private View view2131230943;

  @UiThread
  public CkPlanDetailActivity_ViewBinding(CkPlanDetailActivity target) {
    // Searches the whole window, from its decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkPlanDetailActivity_ViewBinding(final CkPlanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.tvCompanyMy = Utils.findRequiredViewAsType(source, R.id.tv_company_my, "field 'tvCompanyMy'", TextView.class);
    target.tvCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_jszc = Utils.findRequiredViewAsType(source, R.id.recyclerview_jszc, "field 'recyclerview_jszc'", RecyclerView.class);
    target.recyclerviewFx = Utils.findRequiredViewAsType(source, R.id.recyclerview_fx, "field 'recyclerviewFx'", RecyclerView.class);
    // btn_pass is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onclick'");
    target.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", Button.class);
    view2131230773 = view;
    // The debouncing listener filters rapid repeat clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.recyclerview_kszc = Utils.findRequiredViewAsType(source, R.id.recyclerview_kszc, "field 'recyclerview_kszc'", RecyclerView.class);
    target.mLayoutJszc = Utils.findRequiredViewAsType(source, R.id.layout_jszc, "field 'mLayoutJszc'", LinearLayout.class);
    target.mLayoutkszc = Utils.findRequiredViewAsType(source, R.id.layout_kszc, "field 'mLayoutkszc'", LinearLayout.class);
    target.mLayoutfxd = Utils.findRequiredViewAsType(source, R.id.layout_fxd, "field 'mLayoutfxd'", LinearLayout.class);
    target.mTvHqf = Utils.findRequiredViewAsType(source, R.id.tv_company_fqf, "field 'mTvHqf'", TextView.class);
    // ll_back has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view2131230943 = view;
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
    CkPlanDetailActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMain = null;
    target.mGvPic = null;
    target.title = null;
    target.mBtnLeft = null;
    target.tvCompanyMy = null;
    target.tvCarnumber = null;
    target.tvTel = null;
    target.tvContact = null;
    target.tvInfo = null;
    target.recyclerview = null;
    target.recyclerview_jszc = null;
    target.recyclerviewFx = null;
    target.btnPass = null;
    target.recyclerview_kszc = null;
    target.mLayoutJszc = null;
    target.mLayoutkszc = null;
    target.mLayoutfxd = null;
    target.mTvHqf = null;

    // Clearing the listeners means the views no longer hold a reference to the activity.
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
  }
}
