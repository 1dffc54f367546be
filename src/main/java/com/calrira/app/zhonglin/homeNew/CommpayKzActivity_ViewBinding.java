/*
 * Connects CommpayKzActivity to its layout in the ButterKnife manner. The constructor looks up
 * each required view in the source view, stores it in the activity's fields, and gives the back
 * row and three buttons debounced click listeners that all forward to the activity's onclick. The
 * clickable views are kept in fields so unbind can detach their listeners and clear every bound
 * field, and unbind may run only once.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.youth.banner.Banner;

public class CommpayKzActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private CommpayKzActivity target;

    /**
     * Held only so unbind can remove the listener from each clickable view.
     */
    private View llBackClickView;
    private View btnTdClickView;
    private View btnRkqkClickView;
    private View btnRkpdClickView;

    @UiThread
    public CommpayKzActivity_ViewBinding(CommpayKzActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommpayKzActivity_ViewBinding(final CommpayKzActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or of the wrong type; the quoted text names the
        // field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        target.mRre_view = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'mRre_view'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // btn_td is both a field and a click target, so it is looked up once, then cast and given
        // a listener.
        view = Utils.findRequiredView(source, R.id.btn_td, "field 'btnTd' and method 'onclick'");
        target.btnTd = Utils.castView(view, R.id.btn_td, "field 'btnTd'", Button.class);
        btnTdClickView = view;
        // DebouncingOnClickListener drops clicks that come too soon after one already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        // ll_back, btn_rkqk and btn_rkpd have no fields; only their views are kept, for unbind.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
        llBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rkqk, "method 'onclick'");
        btnRkqkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rkpd, "method 'onclick'");
        btnRkpdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommpayKzActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mBtnLeft = null;
        target.mRre_view = null;
        target.banner = null;
        target.btnTd = null;
        target.mSwipeRefreshLayout = null;
        target.mLayoutBottom = null;

        // Listeners are detached so the views stop calling back into the released activity.
        btnTdClickView.setOnClickListener(null);
        btnTdClickView = null;
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
        btnRkqkClickView.setOnClickListener(null);
        btnRkqkClickView = null;
        btnRkpdClickView.setOnClickListener(null);
        btnRkpdClickView = null;
    }
}
