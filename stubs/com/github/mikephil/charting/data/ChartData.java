// Stand-in for MPAndroidChart 3.0.x ChartData: the data sets of a chart with their value settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T> {

    private final List<T> mDataSets;
    private IValueFormatter mValueFormatter;

    public ChartData(List<T> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /**
     * Empty here; MPAndroidChart recalculates the minimum and maximum values of its data sets.
     */
    public void notifyDataChanged() {
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }
}
