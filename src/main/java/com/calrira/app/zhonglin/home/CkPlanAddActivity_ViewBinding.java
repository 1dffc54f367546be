/*
 * Connects the activity's annotated fields to their views by id and sends clicks on the back area
 * and the submit button to onclick. Each click goes through a DebouncingOnClickListener. unbind
 * clears the fields and detaches both listeners.
 */
package com.calrira.app.zhonglin.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CkPlanAddActivity_ViewBinding implements Unbinder {
  private CkPlanAddActivity target;

  private View view2131230943;

  private View view2131230779;

  @UiThread
  public CkPlanAddActivity_ViewBinding(CkPlanAddActivity target) {
    // Binds against the activity's decor view, so the layout must already be set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkPlanAddActivity_ViewBinding(final CkPlanAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", RecyclerView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.tvCompanyMy = Utils.findRequiredViewAsType(source, R.id.tv_company_my, "field 'tvCompanyMy'", TextView.class);
    target.etCarnumber = Utils.findRequiredViewAsType(source, R.id.et_carnumber, "field 'etCarnumber'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.mEtHqf = Utils.findRequiredViewAsType(source, R.id.et_hqf, "field 'mEtHqf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    // Kept so that unbind can remove this listener later.
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons go to the same onclick, which tells them apart by view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CkPlanAddActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvPic = null;
    target.mLlMain = null;
    target.title = null;
    target.mBtnLeft = null;
    target.tvCompanyMy = null;
    target.etCarnumber = null;
    target.etTel = null;
    target.etContact = null;
    target.etInfo = null;
    target.mEtHqf = null;

    // Detaching the listeners drops their references to the activity.
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}
