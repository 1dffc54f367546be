// Stand-in for MPAndroidChart 3.0.x IBarDataSet: the type of a bar series.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
