/*
 * Connects PictureViewActivity to its layout. The constructor looks up each view by id in the
 * given root (the window's decor view by default), casts it and stores it in the matching activity
 * field. It attaches debouncing click listeners on tv_right and ll_back that both call the
 * activity's onClick. The two clicked views are kept so that unbind can detach their listeners.
 * unbind also nulls every bound field and throws if called a second time.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.view.PhotoViewPager;

public class PictureViewActivity_ViewBinding implements Unbinder {
  private PictureViewActivity target;

  /**
   * Held only so that unbind can remove the tv_right click listener.
   */
  private View view7f080283;

  /**
   * Held only so that unbind can remove the ll_back click listener.
   */
  private View view7f080138;

  @UiThread
  public PictureViewActivity_ViewBinding(PictureViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureViewActivity_ViewBinding(final PictureViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mTvRight'", Button.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.mImgFitter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'mImgFitter'", ImageView.class);
    // A single lookup serves both the mTvRight1 field and the click binding, since tv_right is
    // used for both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight1' and method 'onClick'");
    target.mTvRight1 = Utils.castView(view, R.id.tv_right, "field 'mTvRight1'", TextView.class);
    view7f080283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_photo, "field 'viewPager'", PhotoViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f080138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureViewActivity target = this.target;
    // target is cleared right after this check, so a second unbind call fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.mTvRight = null;
    target.llRight = null;
    target.mImgFitter = null;
    target.mTvRight1 = null;
    target.viewPager = null;

    view7f080283.setOnClickListener(null);
    view7f080283 = null;
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
