/*
 * Connects CommentActivity's fields and click handler to its layout, then undoes that in unbind.
 * The two-argument constructor looks up each view by id under source and assigns it to the
 * matching field. A missing or wrongly typed view fails with a message that names the field or
 * method. Six views also get a listener that forwards to onclick, and each of those is kept in a
 * view7f… field so unbind can remove it. unbind nulls every field and listener and may run only
 * once.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    private View view7f080124;
    private View view7f08012e;
    private View view7f080112;
    private View view7f080115;
    private View view7f080138;
    private View view7f080060;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set;
        // onCreate binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
        view = Utils.findRequiredView(source, R.id.layout_my, "field 'mLayourMy' and method 'onclick'");
        target.mLayourMy = Utils.castView(view, R.id.layout_my, "field 'mLayourMy'", LinearLayout.class);
        view7f080124 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the main thread
        // runs the re-enable it posts, so a quick double tap calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_yb, "field 'mLayoutYb' and method 'onclick'");
        target.mLayoutYb = Utils.castView(view, R.id.layout_yb, "field 'mLayoutYb'", LinearLayout.class);
        view7f08012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_b_my, "field 'mLayoutBmy' and method 'onclick'");
        target.mLayoutBmy = Utils.castView(view, R.id.layout_b_my, "field 'mLayoutBmy'", LinearLayout.class);
        view7f080112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.mReView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mReView'", RecyclerView.class);
        target.mImgNm = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'mImgNm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_bom_my, "field 'mLayoutBotNm' and method 'onclick'");
        target.mLayoutBotNm = Utils.castView(view, R.id.layout_bom_my, "field 'mLayoutBotNm'", LinearLayout.class);
        view7f080115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.mEdView = Utils.findRequiredViewAsType(source, R.id.ed_view, "field 'mEdView'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMyPs = Utils.findRequiredViewAsType(source, R.id.tv_my_ps, "field 'tvMyPs'", TextView.class);
        target.tvMyYb = Utils.findRequiredViewAsType(source, R.id.tv_my_yb, "field 'tvMyYb'", TextView.class);
        target.tvMyBmy = Utils.findRequiredViewAsType(source, R.id.tv_my_bmy, "field 'tvMyBmy'", TextView.class);
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.mTvMyShow = Utils.findRequiredViewAsType(source, R.id.tv_my_show, "field 'mTvMyShow'", TextView.class);
        target.mTvYbShow = Utils.findRequiredViewAsType(source, R.id.tv_yb_show, "field 'mTvYbShow'", TextView.class);
        target.mTvBMyShow = Utils.findRequiredViewAsType(source, R.id.tv_bmy_show, "field 'mTvBMyShow'", TextView.class);
        // The back row and the submit button have no field in the activity; only their clicks are
        // wired.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
        view7f080138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pl, "method 'onclick'");
        view7f080060 = view;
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
        CommentActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the binding's own reference before nulling the activity's fields.
        this.target = null;
        target.title = null;
        target.mBtnLeft = null;
        target.mLayourMy = null;
        target.mLayoutYb = null;
        target.mLayoutBmy = null;
        target.mReView = null;
        target.mImgNm = null;
        target.mLayoutBotNm = null;
        target.mEdView = null;
        target.tvName = null;
        target.tvMyPs = null;
        target.tvMyYb = null;
        target.tvMyBmy = null;
        target.mImgHead = null;
        target.tvDes = null;
        target.mTvMyShow = null;
        target.mTvYbShow = null;
        target.mTvBMyShow = null;
        // Removing each listener releases the reference its anonymous class holds to the activity.
        view7f080124.setOnClickListener(null);
        view7f080124 = null;
        view7f08012e.setOnClickListener(null);
        view7f08012e = null;
        view7f080112.setOnClickListener(null);
        view7f080112 = null;
        view7f080115.setOnClickListener(null);
        view7f080115 = null;
        view7f080138.setOnClickListener(null);
        view7f080138 = null;
        view7f080060.setOnClickListener(null);
        view7f080060 = null;
    }
}
