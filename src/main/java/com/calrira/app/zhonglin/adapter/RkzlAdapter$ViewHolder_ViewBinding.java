/*
 * Wires the six TextView fields of an RkzlAdapter.ViewHolder to the views of one inflated row, and
 * later releases them. ButterKnife.bind in the holder's constructor finds this class by its name
 * and builds it with the holder and the row view, so every field is filled at once; unbind clears
 * them and may run only once per instance.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class RkzlAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, and that is how a second unbind is detected.
     */
    private RkzlAdapter.ViewHolder target;

    @UiThread
    public RkzlAdapter$ViewHolder_ViewBinding(RkzlAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source by id. If the view is absent or is not a TextView, it throws
        // an exception naming the quoted field.
        target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
        target.tvBoxnumber = Utils.findRequiredViewAsType(source, R.id.tv_boxnumber, "field 'tvBoxnumber'", TextView.class);
        target.tvXhpt = Utils.findRequiredViewAsType(source, R.id.tv_xhpt, "field 'tvXhpt'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvQd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tvQd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RkzlAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrdernumber = null;
        target.tvBoxnumber = null;
        target.tvXhpt = null;
        target.tvStatus = null;
        target.tvDate = null;
        target.tvQd = null;
    }
}
