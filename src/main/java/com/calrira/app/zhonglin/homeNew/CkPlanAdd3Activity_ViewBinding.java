/*
 * Binds CkPlanAdd3Activity's view fields and click handling to views found under a root view, and
 * undoes that binding in unbind. The constructor looks up each required view by id, casts it to
 * the field's declared type and stores it on the activity. Four clickable views get a debouncing
 * listener that forwards to the activity's single onclick method. Those four views are kept in
 * fields so unbind can detach their listeners later. unbind clears everything once; the held
 * target doubles as the bound/unbound flag.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

/**
 * <p>CkPlanAdd3Activity界面的绑定类
 */
public class CkPlanAdd3Activity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null so a second unbind call can detect that it
     * came too late.
     */
    private CkPlanAdd3Activity target;

    /**
     * One field per view that received a click listener, kept only so unbind can remove that
     * listener.
     */
    private View view2131231032;
    private View view2131230825;
    private View view2131231002;
    private View view2131231010;

    @UiThread
    public CkPlanAdd3Activity_ViewBinding(CkPlanAdd3Activity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CkPlanAdd3Activity_ViewBinding(final CkPlanAdd3Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // description names the field in that error, so a layout change surfaces here rather than
        // as a later null.
        target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", RecyclerView.class);
        target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        target.tvCompanyMy = Utils.findRequiredViewAsType(source, R.id.tv_company_my, "field 'tvCompanyMy'", TextView.class);
        target.etCarnumber = Utils.findRequiredViewAsType(source, R.id.et_carnumber, "field 'etCarnumber'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        target.mEtHqf = Utils.findRequiredViewAsType(source, R.id.et_hqf, "field 'mEtHqf'", TextView.class);
        // mTvFhrq is bound to R.id.tv_info, and mEtHqf above is declared as a TextView, so a
        // rename must follow these ids and types, not the field names.
        target.mTvFhrq = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvFhrq'", TextView.class);
        target.mTvIsShow = Utils.findRequiredViewAsType(source, R.id.tv_kc_select_show, "field 'mTvIsShow'", TextView.class);
        target.mEdBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mEdBz'", EditText.class);
        target.radio_per = Utils.findRequiredViewAsType(source, R.id.radio_per, "field 'radio_per'", RadioGroup.class);
        target.LayouFx = Utils.findRequiredViewAsType(source, R.id.layout_per_2, "field 'LayouFx'", RelativeLayout.class);
        // The back row, submit button and the two selector rows all call the same target.onclick,
        // which must tell them apart by the clicked view's id; the debouncing listener drops a
        // repeat click that arrives before the previous one has been handled.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
        view2131231032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onclick'");
        view2131230825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_fhrq, "method 'onclick'");
        view2131231002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_kcxz, "method 'onclick'");
        view2131231010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before any field is touched, so a second call throws
        // instead of dereferencing views that are already null.
        CkPlanAdd3Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields releases its references to the bound views.
        target.mGvPic = null;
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

        // Listeners are removed before the held views are dropped, so the views no longer keep a
        // callback that points back at the activity.
        view2131231032.setOnClickListener(null);
        view2131231032 = null;
        view2131230825.setOnClickListener(null);
        view2131230825 = null;
        view2131231002.setOnClickListener(null);
        view2131231002 = null;
        view2131231010.setOnClickListener(null);
        view2131231010 = null;
    }
}
