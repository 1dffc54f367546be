/*
 * Wires MainNewFragment to its inflated layout. The constructor finds each view by id, stores
 * eighteen of them in the fragment's fields, and gives twenty clickable views a
 * DebouncingOnClickListener that forwards the clicked view to target.onclick. Each of those twenty
 * views is also kept in a private field here, so that unbind can detach its listener. unbind nulls
 * the fragment's fields, removes all twenty listeners and drops target, after which a second
 * unbind throws. Every id must be present in the layout with the expected view type, or the
 * constructor throws at once.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Binds MainNewFragment's views and sends every entry of the home tab to its onclick, which tells them
 * apart by view id.
 */
public class MainNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and unbind tests it to detect a repeated
   * call.
   */
  private MainNewFragment target;

  /**
   * The views that get a listener are held here as well as on the fragment, because fifteen of
   * them have no fragment field, and unbind still needs every one to detach its listener.
   */
  private View viewDrvLlRqpx;

  private View viewLlHysj;

  private View viewLlKhNotice;

  private View viewLlJypt;

  private View viewLlJrfw;

  private View viewLlCkqd;

  private View viewLlCkgl;

  private View viewLlHqcx;

  private View viewLlKccx;

  private View viewLlRkgl;

  private View viewLlRkqd;

  private View viewLlSjfx;

  private View viewLlRqpx;

  private View viewLlYqzx;

  private View viewLlHydt;

  private View viewLlRkls;

  private View viewLlCkls;

  private View viewLlNotice;

  private View viewLlHdgs;

  private View viewLlKzgs;

  @UiThread
  public MainNewFragment_ViewBinding(final MainNewFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each one is found once, cast into a
    // fragment field where one exists, and then stored for unbind.
    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing or the view
    // is not of the given class, so a layout that loses any of these ids fails at bind time rather
    // than later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.mKhNotice = Utils.findRequiredViewAsType(source, R.id.kh_tv_notice, "field 'mKhNotice'", TextView.class);
    target.mLayoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'mLayoutHome'", LinearLayout.class);
    target.tvQixuc = Utils.findRequiredViewAsType(source, R.id.tv_qixuc, "field 'tvQixuc'", TextView.class);
    target.tvQixucLine = Utils.findRequiredViewAsType(source, R.id.tv_qixuc_line, "field 'tvQixucLine'", TextView.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'tvHello'", TextView.class);
    // The SwipeRefreshLayout field is filled from the id scroll_view, so the view with that id
    // must really be a SwipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llCk = Utils.findRequiredViewAsType(source, R.id.ll_ck, "field 'llCk'", LinearLayout.class);
    target.llRk = Utils.findRequiredViewAsType(source, R.id.ll_rk, "field 'llRk'", LinearLayout.class);
    // The five views that are both fields and click targets are found once, cast to their field
    // type (RelativeLayout here, LinearLayout for the next four) and then given the listener.
    view = Utils.findRequiredView(source, R.id.drv_ll_rqpx, "field 'drvLlRqpx' and method 'onclick'");
    target.drvLlRqpx = Utils.castView(view, R.id.drv_ll_rqpx, "field 'drvLlRqpx'", RelativeLayout.class);
    viewDrvLlRqpx = view;
    // Butterknife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has re-enabled clicks after the previous one, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hysj, "field 'rlHysj' and method 'onclick'");
    target.rlHysj = Utils.castView(view, R.id.ll_hysj, "field 'rlHysj'", LinearLayout.class);
    viewLlHysj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // ll_kh_notice fills mLayout_kh and is clickable, while kh_tv_notice above fills the separate
    // TextView mKhNotice and is not.
    view = Utils.findRequiredView(source, R.id.ll_kh_notice, "field 'mLayout_kh' and method 'onclick'");
    target.mLayout_kh = Utils.castView(view, R.id.ll_kh_notice, "field 'mLayout_kh'", LinearLayout.class);
    viewLlKhNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jypt, "field 'llJypt' and method 'onclick'");
    target.llJypt = Utils.castView(view, R.id.ll_jypt, "field 'llJypt'", LinearLayout.class);
    viewLlJypt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jrfw, "field 'llJrfw' and method 'onclick'");
    target.llJrfw = Utils.castView(view, R.id.ll_jrfw, "field 'llJrfw'", LinearLayout.class);
    viewLlJrfw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // mReView is looked up among the click bindings but gets no listener, so unbind only nulls it
    // and detaches nothing.
    target.mReView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'mReView'", RecyclerView.class);
    // From here on, the clickable views have no fragment field. Each gets only the listener and a
    // slot here, so the fragment can reach them only through onclick's argument.
    view = Utils.findRequiredView(source, R.id.ll_ckqd, "method 'onclick'");
    viewLlCkqd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ckgl, "method 'onclick'");
    viewLlCkgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hqcx, "method 'onclick'");
    viewLlHqcx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kccx, "method 'onclick'");
    viewLlKccx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rkgl, "method 'onclick'");
    viewLlRkgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rkqd, "method 'onclick'");
    viewLlRkqd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sjfx, "method 'onclick'");
    viewLlSjfx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rqpx, "method 'onclick'");
    viewLlRqpx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yqzx, "method 'onclick'");
    viewLlYqzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hydt, "method 'onclick'");
    viewLlHydt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rkls, "method 'onclick'");
    viewLlRkls = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ckls, "method 'onclick'");
    viewLlCkls = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onclick'");
    viewLlNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hdgs, "method 'onclick'");
    viewLlHdgs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kzgs, "method 'onclick'");
    viewLlKzgs = view;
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
    MainNewFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on the View
    // fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any field work, so the binding counts as cleared even if a later
    // step fails.
    this.target = null;

    // Exactly the eighteen fragment fields that the constructor assigned are nulled here.
    target.banner = null;
    target.tvNotice = null;
    target.mKhNotice = null;
    target.mLayoutHome = null;
    target.tvQixuc = null;
    target.tvQixucLine = null;
    target.llDriver = null;
    target.llCustomer = null;
    target.tvHello = null;
    target.swipeRefreshLayout = null;
    target.llCk = null;
    target.llRk = null;
    target.drvLlRqpx = null;
    target.rlHysj = null;
    target.mLayout_kh = null;
    target.llJypt = null;
    target.llJrfw = null;
    target.mReView = null;

    // The listener goes before the field is nulled. Each listener holds target, so a listener left
    // on the view would keep the fragment reachable from it.
    viewDrvLlRqpx.setOnClickListener(null);
    viewDrvLlRqpx = null;
    viewLlHysj.setOnClickListener(null);
    viewLlHysj = null;
    viewLlKhNotice.setOnClickListener(null);
    viewLlKhNotice = null;
    viewLlJypt.setOnClickListener(null);
    viewLlJypt = null;
    viewLlJrfw.setOnClickListener(null);
    viewLlJrfw = null;
    viewLlCkqd.setOnClickListener(null);
    viewLlCkqd = null;
    viewLlCkgl.setOnClickListener(null);
    viewLlCkgl = null;
    viewLlHqcx.setOnClickListener(null);
    viewLlHqcx = null;
    viewLlKccx.setOnClickListener(null);
    viewLlKccx = null;
    viewLlRkgl.setOnClickListener(null);
    viewLlRkgl = null;
    viewLlRkqd.setOnClickListener(null);
    viewLlRkqd = null;
    viewLlSjfx.setOnClickListener(null);
    viewLlSjfx = null;
    viewLlRqpx.setOnClickListener(null);
    viewLlRqpx = null;
    viewLlYqzx.setOnClickListener(null);
    viewLlYqzx = null;
    viewLlHydt.setOnClickListener(null);
    viewLlHydt = null;
    viewLlRkls.setOnClickListener(null);
    viewLlRkls = null;
    viewLlCkls.setOnClickListener(null);
    viewLlCkls = null;
    viewLlNotice.setOnClickListener(null);
    viewLlNotice = null;
    viewLlHdgs.setOnClickListener(null);
    viewLlHdgs = null;
    // After the last pair, all twenty listeners are detached and every View field here is null.
    viewLlKzgs.setOnClickListener(null);
    viewLlKzgs = null;
  }
}
