/*
 * Wires CkPlanListNewActivity's views by id into its fields and sends clicks on the right-hand
 * filter area, the add button, back and search to its onclick through debouncing listeners. The
 * four clickable views are kept here so that unbind can detach their listeners and clear every
 * field; a second unbind throws.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CkPlanListNewActivity_ViewBinding implements Unbinder {
    private CkPlanListNewActivity target;

    private View llRightView;
    private View btnAddView;
    private View llBackView;
    private View llSearchView;

    @UiThread
    public CkPlanListNewActivity_ViewBinding(CkPlanListNewActivity target) {
        // Uses the window's decor view as the root in which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CkPlanListNewActivity_ViewBinding(final CkPlanListNewActivity target, View source) {
        this.target = target;

        // A required lookup fails with the quoted field description if the id is missing or the
        // view has another type.
        target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTopbar'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        View view;
        // Views that are both a field and a click target are found once and then cast, and the raw
        // view is kept so its listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        llRightView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks before calling the
        // activity's onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
        target.etCarnumber = Utils.findRequiredViewAsType(source, R.id.et_carnumber, "field 'etCarnumber'", EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onclick'");
        target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Back and search have no field in the activity, only the click binding, so just the view
        // reference is stored.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onclick'");
        llSearchView = view;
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
        CkPlanListNewActivity target = this.target;
        // A null target means unbind already ran, so repeated calls fail instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTopbar = null;
        target.title = null;
        target.mBtnLeft = null;
        target.llRight = null;
        target.imageFilter = null;
        target.etCarnumber = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.mBtnAdd = null;

        // Clearing listeners drops the anonymous classes that still refer to the activity.
        llRightView.setOnClickListener(null);
        llRightView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
