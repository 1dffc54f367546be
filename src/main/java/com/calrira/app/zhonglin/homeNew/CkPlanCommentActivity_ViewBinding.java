/*
 * Binds CkPlanCommentActivity's title, left button, refresh layout and recycler to views found
 * under a root view, and routes clicks on the back row to the activity's onclick. unbind clears
 * those fields and detaches the listener, and it can run only once.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * <p>CkPlanCommentActivity界面的绑定
 */
public class CkPlanCommentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; it is cleared first in unbind.
     */
    private CkPlanCommentActivity target;

    /**
     * Held only so unbind can remove this view's click listener.
     */
    private View view2131231032;

    @UiThread
    public CkPlanCommentActivity_ViewBinding(CkPlanCommentActivity target) {
        // Searches from the window's decor view, so setContentView must run before binding, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CkPlanCommentActivity_ViewBinding(final CkPlanCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has another type, naming the field in the
        // message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        // The back row's debounced clicks go to onclick, which compares the view id with
        // R.id.ll_back.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
        view2131231032 = view;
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
        CkPlanCommentActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mBtnLeft = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;

        // Detaching the listener drops the view's reference back to the activity.
        view2131231032.setOnClickListener(null);
        view2131231032 = null;
    }
}
