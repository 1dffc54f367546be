/*
 * Binds GzhFollowActivity's views in the ButterKnife manner. The constructor stores the web view,
 * title, buttons and QR image in the activity's fields and gives the top-right button and the back
 * row debounced listeners that forward to onclick; unbind clears those fields and detaches both
 * listeners, once only.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class GzhFollowActivity_ViewBinding implements Unbinder {
    private GzhFollowActivity target;

    /**
     * Kept only so unbind can remove the listeners.
     */
    private View btnRight2ClickView;
    private View llBackClickView;

    @UiThread
    public GzhFollowActivity_ViewBinding(GzhFollowActivity target) {
        // Binds against the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GzhFollowActivity_ViewBinding(final GzhFollowActivity target, View source) {
        this.target = target;

        View view;
        target.mWebId = Utils.findRequiredViewAsType(source, R.id.id_web, "field 'mWebId'", WebView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        // btn_right_2 is both the mBtnRight field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.btn_right_2, "field 'mBtnRight' and method 'onclick'");
        target.mBtnRight = Utils.castView(view, R.id.btn_right_2, "field 'mBtnRight'", Button.class);
        btnRight2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
        llBackClickView = view;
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
        GzhFollowActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebId = null;
        target.title = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mImgCode = null;

        btnRight2ClickView.setOnClickListener(null);
        btnRight2ClickView = null;
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
    }
}
