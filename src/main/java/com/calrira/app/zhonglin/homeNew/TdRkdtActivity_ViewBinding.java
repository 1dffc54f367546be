/*
 * Binds the TdRkdtActivity's title, left button, order-number field, refresh layout and swipe-menu
 * list to views found under a root view. It also sends clicks on the back and search rows to the
 * activity's onclick. The one-argument constructor uses the window's decor view as that root.
 * unbind clears everything it set and may run only once.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TdRkdtActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; a null here marks the binding as cleared.
     */
    private TdRkdtActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View viewLlBack;
    private View viewLlSearch;

    @UiThread
    public TdRkdtActivity_ViewBinding(TdRkdtActivity target) {
        // Searches the whole window, so every id below must exist somewhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TdRkdtActivity_ViewBinding(final TdRkdtActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the requested class, so a
        // layout change that drops or retypes one of these views fails here at binding time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        target.etOrdernumber = Utils.findRequiredViewAsType(source, R.id.et_ordernumber, "field 'etOrdernumber'", EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
        viewLlBack = view;
        // The debouncing listener filters rapid repeat taps, so a double tap does not call onclick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onclick'");
        viewLlSearch = view;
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
        TdRkdtActivity target = this.target;
        // Reading into a local and nulling the field first makes a second unbind hit this check
        // and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mBtnLeft = null;
        target.etOrdernumber = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;

        // Removing the listeners drops their reference to the activity through the captured
        // target.
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
    }
}
