/*
 * Connects MainFragment's view fields and click handling to an inflated view tree: the constructor
 * finds each view by id, casts it to the field's type and assigns it, and for each clickable id
 * attaches a debounced listener that forwards to target.onclick. References to the clicked views
 * are kept so that unbind can later clear the fragment's fields and detach all 17 listeners. A
 * binding can be undone only once.
 */
package com.calrira.app.zhonglin.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrira.app.zhonglin.R;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; that null is how a second unbind call is detected.
	 */
	private MainFragment target;
	private View viewHysj;
	private View viewJypt;
	private View viewJrfw;
	private View viewKzfw;
	private View viewHdfw;
	private View viewKhNotice;
	private View viewHydt;
	private View viewRkgl;
	private View viewCkgl;
	private View viewKccx;
	private View viewHqcx;
	private View viewYqzx;
	private View viewRkqd;
	private View viewRkls;
	private View viewCkqd;
	private View viewCkls;
	private View viewNotice;

	/**
	 * Must run on the main thread; MainFragment calls it through ButterKnife.bind with itself and
	 * the inflated fragment_main root.
	 */
	@UiThread
	public MainFragment_ViewBinding(MainFragment target, View source) {
		this.target = target;

		View view;
		// Required lookups raise an error naming the field in the given text when the id is
		// missing from the view tree or has another type, so a layout change shows up at bind
		// time.
		target.mLayoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'mLayoutHome'", LinearLayout.class);
		target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
		target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
		target.llRk = Utils.findRequiredViewAsType(source, R.id.ll_rk, "field 'llRk'", LinearLayout.class);
		target.llCk = Utils.findRequiredViewAsType(source, R.id.ll_ck, "field 'llCk'", LinearLayout.class);
		// For ids that are both a field and a click target, the view is found once, cast into the
		// field and also given the listener.
		view = Utils.findRequiredView(source, R.id.ll_hysj, "field 'rlHysj' and method 'onclick'");
		target.rlHysj = Utils.castView(view, R.id.ll_hysj, "field 'rlHysj'", RelativeLayout.class);
		viewHysj = view;
		// The debouncing listener drops rapid repeated taps before they reach onclick, so a double
		// tap does not open a screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_jypt, "field 'llJypt' and method 'onclick'");
		target.llJypt = Utils.castView(view, R.id.ll_jypt, "field 'llJypt'", LinearLayout.class);
		viewJypt = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_jrfw, "field 'llJrfw' and method 'onclick'");
		target.llJrfw = Utils.castView(view, R.id.ll_jrfw, "field 'llJrfw'", LinearLayout.class);
		viewJrfw = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_kzfw, "field 'llKzfw' and method 'onclick'");
		target.llKzfw = Utils.castView(view, R.id.ll_kzfw, "field 'llKzfw'", LinearLayout.class);
		viewKzfw = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_hdfw, "field 'llHdfw' and method 'onclick'");
		target.llHdfw = Utils.castView(view, R.id.ll_hdfw, "field 'llHdfw'", LinearLayout.class);
		viewHdfw = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
		target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
		target.tvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'tvHello'", TextView.class);
		target.mKhNotice = Utils.findRequiredViewAsType(source, R.id.kh_tv_notice, "field 'mKhNotice'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_kh_notice, "field 'mLayout_kh' and method 'onclick'");
		target.mLayout_kh = Utils.castView(view, R.id.ll_kh_notice, "field 'mLayout_kh'", LinearLayout.class);
		viewKhNotice = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		// Ids from here on have no field in the fragment: only the listener is attached and the
		// view reference is kept for unbind.
		view = Utils.findRequiredView(source, R.id.ll_hydt, "method 'onclick'");
		viewHydt = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_rkgl, "method 'onclick'");
		viewRkgl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_ckgl, "method 'onclick'");
		viewCkgl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_kccx, "method 'onclick'");
		viewKccx = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_hqcx, "method 'onclick'");
		viewHqcx = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_yqzx, "method 'onclick'");
		viewYqzx = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_rkqd, "method 'onclick'");
		viewRkqd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_rkls, "method 'onclick'");
		viewRkls = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_ckqd, "method 'onclick'");
		viewCkqd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_ckls, "method 'onclick'");
		viewCkls = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onclick'");
		viewNotice = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onclick(v);
			}
		});
	}

	/**
	 * Subclasses that override unbind must call this version so these references are still
	 * cleared.
	 */
	@Override
	@CallSuper
	public void unbind() {
		MainFragment target = this.target;
		if (target == null) {
			// A second call finds target already null and fails here.
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first is what makes any later call fail instead of repeating the work.
		this.target = null;

		// Drops all 16 view fields in MainFragment so the fragment no longer keeps the bound
		// views.
		target.mLayoutHome = null;
		target.llCustomer = null;
		target.llDriver = null;
		target.llRk = null;
		target.llCk = null;
		target.rlHysj = null;
		target.llJypt = null;
		target.llJrfw = null;
		target.llKzfw = null;
		target.llHdfw = null;
		target.banner = null;
		target.tvNotice = null;
		target.tvHello = null;
		target.mKhNotice = null;
		target.mLayout_kh = null;
		target.swipeRefreshLayout = null;

		// Each listener holds the fragment, so detaching it stops the views from keeping the
		// fragment reachable.
		viewHysj.setOnClickListener(null);
		viewHysj = null;
		viewJypt.setOnClickListener(null);
		viewJypt = null;
		viewJrfw.setOnClickListener(null);
		viewJrfw = null;
		viewKzfw.setOnClickListener(null);
		viewKzfw = null;
		viewHdfw.setOnClickListener(null);
		viewHdfw = null;
		viewKhNotice.setOnClickListener(null);
		viewKhNotice = null;
		viewHydt.setOnClickListener(null);
		viewHydt = null;
		viewRkgl.setOnClickListener(null);
		viewRkgl = null;
		viewCkgl.setOnClickListener(null);
		viewCkgl = null;
		viewKccx.setOnClickListener(null);
		viewKccx = null;
		viewHqcx.setOnClickListener(null);
		viewHqcx = null;
		viewYqzx.setOnClickListener(null);
		viewYqzx = null;
		viewRkqd.setOnClickListener(null);
		viewRkqd = null;
		viewRkls.setOnClickListener(null);
		viewRkls = null;
		viewCkqd.setOnClickListener(null);
		viewCkqd = null;
		viewCkls.setOnClickListener(null);
		viewCkls = null;
		viewNotice.setOnClickListener(null);
		viewNotice = null;
	}
}
