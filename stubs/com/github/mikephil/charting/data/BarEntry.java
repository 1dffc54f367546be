// Stand-in for MPAndroidChart 3.0.x BarEntry: one bar's position and value.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
