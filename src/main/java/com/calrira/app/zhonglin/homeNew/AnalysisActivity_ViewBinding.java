/*
 * Connects AnalysisActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each id under the source view, checks its type, and assigns it into the
 * activity. It also wires the back row to onclick through a debouncing listener. unbind reverses
 * all of this and may run only once; afterwards the activity's bound fields are null.
 */
package com.calrira.app.zhonglin.homeNew;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.calrira.app.zhonglin.R;

public class AnalysisActivity_ViewBinding implements Unbinder {
  private AnalysisActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view7f080138;

  @UiThread
  public AnalysisActivity_ViewBinding(AnalysisActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisActivity_ViewBinding(final AnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mChart'", HorizontalBarChart.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvBjShow = Utils.findRequiredViewAsType(source, R.id.tv_bj_show, "field 'tvBjShow'", TextView.class);
    target.tvBj1 = Utils.findRequiredViewAsType(source, R.id.tv_bj_1, "field 'tvBj1'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.tvBjCen1 = Utils.findRequiredViewAsType(source, R.id.tv_bj_cen_1, "field 'tvBjCen1'", TextView.class);
    target.tvBjShow2 = Utils.findRequiredViewAsType(source, R.id.tv_bj_show_2, "field 'tvBjShow2'", TextView.class);
    target.tvBj2 = Utils.findRequiredViewAsType(source, R.id.tv_bj_2, "field 'tvBj2'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    target.tvBjCen2 = Utils.findRequiredViewAsType(source, R.id.tv_bj_cen_2, "field 'tvBjCen2'", TextView.class);
    target.tvBjShow3 = Utils.findRequiredViewAsType(source, R.id.tv_bj_show_3, "field 'tvBjShow3'", TextView.class);
    target.tvBj3 = Utils.findRequiredViewAsType(source, R.id.tv_bj_3, "field 'tvBj3'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    target.tvBjCen3 = Utils.findRequiredViewAsType(source, R.id.tv_bj_cen_3, "field 'tvBjCen3'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    view7f080138 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so onclick is not run twice for a double tap.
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
    AnalysisActivity target = this.target;
    // A second call finds target null and throws, which is what limits unbind to once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnLeft = null;
    target.mChart = null;
    target.tvData = null;
    target.tvBjShow = null;
    target.tvBj1 = null;
    target.layout1 = null;
    target.tvBjCen1 = null;
    target.tvBjShow2 = null;
    target.tvBj2 = null;
    target.layout2 = null;
    target.tvBjCen2 = null;
    target.tvBjShow3 = null;
    target.tvBj3 = null;
    target.layout3 = null;
    target.tvBjCen3 = null;
    target.pieChart = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // references the activity.
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
