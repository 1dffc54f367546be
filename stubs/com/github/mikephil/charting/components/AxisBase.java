// Stand-in for MPAndroidChart 3.0.x AxisBase: the settings and label formatter a chart axis is given.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class AxisBase {

    private boolean mEnabled = true;
    private float mAxisMinimum;
    private IndexAxisValueFormatter mValueFormatter;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    /**
     * Ignored here; in MPAndroidChart, force set to true makes the axis draw exactly this many
     * labels.
     */
    public void setLabelCount(int count, boolean force) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
