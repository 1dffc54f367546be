/*
 * Binds loginActivity's fields and click handling to its layout, and undoes that later. The
 * one-argument constructor uses the window's decor view as the root to search. The two-argument
 * constructor finds the four fields and five clickable views, and routes each click through a
 * DebouncingOnClickListener to target.onclick, which tells the views apart by id. unbind clears
 * the fields, detaches each listener and drops the held views.
 */
package com.calrira.app.zhonglin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class loginActivity_ViewBinding implements Unbinder {
    private loginActivity target;

    /**
     * Each of these fields holds one clickable view so that unbind can remove its listener. All
     * are null after unbind.
     */
    private View view7f08005e;
    private View view7f080282;
    private View view7f080276;
    private View view7f080094;
    private View view7f080097;

    @UiThread
    public loginActivity_ViewBinding(loginActivity target) {
        // Works only after setContentView has run, because the lookups in the other constructor
        // fail on views that are not yet in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public loginActivity_ViewBinding(final loginActivity target, View source) {
        this.target = target;

        View view;
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mChebox = Utils.findRequiredViewAsType(source, R.id.bg_checbox, "field 'mChebox'", CheckBox.class);
        // A missing id fails here with a message naming onclick, so every id listed in the
        // activity's OnClick must exist in the layout.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onclick'");
        view7f08005e = view;
        // DebouncingOnClickListener merges rapid repeat taps into a single onclick call, so a
        // quick double tap on login opens one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onclick'");
        view7f080282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_password, "method 'onclick'");
        view7f080276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_tv_agreement, "method 'onclick'");
        view7f080094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_tv_policy, "method 'onclick'");
        view7f080097 = view;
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
        loginActivity target = this.target;
        // A second unbind is refused here. Otherwise it would call setOnClickListener on view
        // fields that have already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main = null;
        target.mEtAccount = null;
        target.mEtPassword = null;
        target.mChebox = null;

        // The listeners are anonymous classes that capture target, so detaching them stops the
        // views from keeping the activity reachable.
        view7f08005e.setOnClickListener(null);
        view7f08005e = null;
        view7f080282.setOnClickListener(null);
        view7f080282 = null;
        view7f080276.setOnClickListener(null);
        view7f080276 = null;
        view7f080094.setOnClickListener(null);
        view7f080094 = null;
        view7f080097.setOnClickListener(null);
        view7f080097 = null;
    }
}
