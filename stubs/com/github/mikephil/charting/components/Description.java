// Stand-in for MPAndroidChart 3.0.x Description: whether a chart shows its description.
package com.github.mikephil.charting.components;

public class Description {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
