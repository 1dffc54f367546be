/*
 * Connects a DriverInfoActivity to its thirteen view fields and its back control, and undoes that
 * connection. The constructor resolves each required view under the given root and stores it on
 * the activity. Only ll_back gets a debouncing click listener, which forwards to the activity's
 * onclick. That view is kept here so unbind can detach its listener.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value here to refuse a second
   * call.
   */
  private DriverInfoActivity target;

  /**
   * Kept only so unbind can remove the ll_back listener, since that view has no activity field.
   */
  private View view7f080138;

  @UiThread
  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    // Searches from the decor view, so call this after setContentView; any missing id throws with
    // the quoted field name.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.tvCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJszh = Utils.findRequiredViewAsType(source, R.id.tv_jszh, "field 'tvJszh'", TextView.class);
    target.tvCd = Utils.findRequiredViewAsType(source, R.id.tv_cd, "field 'tvCd'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // The row containers and their line views are stored so initView can reveal them by role; they
    // must exist in the layout even while hidden.
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.lineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'lineName'", TextView.class);
    target.llJszh = Utils.findRequiredViewAsType(source, R.id.ll_jszh, "field 'llJszh'", LinearLayout.class);
    target.lineJszh = Utils.findRequiredViewAsType(source, R.id.line_jszh, "field 'lineJszh'", TextView.class);
    target.llCd = Utils.findRequiredViewAsType(source, R.id.ll_cd, "field 'llCd'", LinearLayout.class);
    target.lineCd = Utils.findRequiredViewAsType(source, R.id.line_cd, "field 'lineCd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view7f080138 = view;
    // Debounced so rapid repeat taps are filtered before onclick, which ignores every id except
    // ll_back.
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
    DriverInfoActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.tvCarnumber = null;
    target.tvName = null;
    target.tvJszh = null;
    target.tvCd = null;
    target.tvTel = null;
    target.llName = null;
    target.lineName = null;
    target.llJszh = null;
    target.lineJszh = null;
    target.llCd = null;
    target.lineCd = null;

    // Detaching the listener releases the anonymous listener's hold on the activity.
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
