/*
 * Fills the seven view fields of an RqpxAdapter.ViewHolder from one inflated row, and later clears
 * them. ButterKnife.bind in the holder's constructor locates this class by name and runs the
 * constructor, which resolves every field at once. unbind nulls the fields so the holder stops
 * referencing the row's views; a second call fails.
 */
package com.calrira.app.zhonglin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class RqpxAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    private RqpxAdapter.ViewHolder target;

    @UiThread
    public RqpxAdapter$ViewHolder_ViewBinding(RqpxAdapter.ViewHolder target, View source) {
        this.target = target;

        // imageTick is looked up under img_head. If the view is missing or of another type, it
        // throws an exception naming the quoted field.
        target.imageTick = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imageTick'", ImageView.class);
        target.mLayoutStar = Utils.findRequiredViewAsType(source, R.id.layout_star, "field 'mLayoutStar'", LinearLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        target.mTvMyps = Utils.findRequiredViewAsType(source, R.id.tv_my_ps, "field 'mTvMyps'", TextView.class);
        target.mTvYbps = Utils.findRequiredViewAsType(source, R.id.tv_my_yb, "field 'mTvYbps'", TextView.class);
        target.mTvBmyps = Utils.findRequiredViewAsType(source, R.id.tv_my_bmy, "field 'mTvBmyps'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RqpxAdapter.ViewHolder target = this.target;
        // Clearing target before the fields means a repeated call fails here and does not touch
        // the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageTick = null;
        target.mLayoutStar = null;
        target.mTvName = null;
        target.mTvDes = null;
        target.mTvMyps = null;
        target.mTvYbps = null;
        target.mTvBmyps = null;
    }
}
