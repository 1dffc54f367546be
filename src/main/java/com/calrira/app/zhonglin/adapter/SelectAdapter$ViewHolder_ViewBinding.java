/*
 * Attaches the two views of a SelectAdapter.ViewHolder from an inflated row and clears them again
 * on unbind, which throws if run twice. ButterKnife.bind in the holder's constructor finds this
 * class by name.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectAdapter.ViewHolder target;

    @UiThread
    public SelectAdapter$ViewHolder_ViewBinding(SelectAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
        // tvTitle is found under tv_left. A missing view or a wrong type throws an exception
        // naming the quoted field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutSearch = null;
        target.tvTitle = null;
    }
}
