// Stand-in for MPAndroidChart 3.0.x ViewPortHandler: the drawing area handed to formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
