// Stand-in for MPAndroidChart 3.0.x Entry: one x/y value of a chart.
package com.github.mikephil.charting.data;

public class Entry {

    private final float mY;

    public Entry(float x, float y) {
        mY = y;
    }

    public float getY() {
        return mY;
    }
}
