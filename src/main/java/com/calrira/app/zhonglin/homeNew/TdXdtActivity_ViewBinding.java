/*
 * Binds the TdXdtActivity's top bar, title, left button, filter row, filter icon, refresh layout
 * and swipe-menu list to views under a root view. Clicks on the filter row and the back row are
 * sent to the activity's onclick. The one-argument constructor uses the window's decor view as
 * that root. unbind nulls every field it set and detaches both listeners, and a second call
 * throws.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.widget.Button;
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

public class TdXdtActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; a null here marks the binding as cleared.
     */
    private TdXdtActivity target;

    /**
     * These keep the clickable views so unbind can remove their listeners even after the
     * activity's own fields are nulled.
     */
    private View viewLlRight;
    private View viewLlBack;

    @UiThread
    public TdXdtActivity_ViewBinding(TdXdtActivity target) {
        // Searches the whole window, so every id below must exist in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TdXdtActivity_ViewBinding(final TdXdtActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong class, so layout
        // changes surface here at binding time.
        target.llTopbar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'llTopbar'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        // ll_right is looked up once and serves as both the llRight field and a click target;
        // castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onclick'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        viewLlRight = view;
        // The debouncing listener filters rapid repeat taps, so one tap opens the filter popup
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
        viewLlBack = view;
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
        TdXdtActivity target = this.target;
        // Reading into a local and clearing the field first means a repeated unbind fails on this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTopbar = null;
        target.title = null;
        target.mBtnLeft = null;
        target.llRight = null;
        target.imageFilter = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;

        // Dropping the listeners releases their captured reference to the activity.
        viewLlRight.setOnClickListener(null);
        viewLlRight = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
