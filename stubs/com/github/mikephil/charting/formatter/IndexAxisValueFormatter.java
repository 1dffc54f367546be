// Stand-in for MPAndroidChart 3.0.x IndexAxisValueFormatter: the label at an axis position; blank unless overridden.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class IndexAxisValueFormatter {

    public String getFormattedValue(float value, AxisBase axis) {
        return "";
    }
}
