/*
 * Wires the four text views of one bill row into a BillAdapter.ViewHolder and later clears them.
 * The constructor looks each view up by id under the given row view and stores it in the holder's
 * field. unbind nulls those fields and its own reference, so each binding can be unbound only
 * once.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class BillAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BillAdapter.ViewHolder target;

    @UiThread
    public BillAdapter$ViewHolder_ViewBinding(BillAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field when the id is missing from
        // the row or the view is not a TextView.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTzh = Utils.findRequiredViewAsType(source, R.id.tv_tzh, "field 'tvTzh'", TextView.class);
        target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvType = null;
        target.tvTzh = null;
        target.tvOrdernumber = null;
    }
}
