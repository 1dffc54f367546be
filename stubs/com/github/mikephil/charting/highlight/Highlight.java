// Stand-in for MPAndroidChart 3.0.x Highlight: a selected value (the stand-in charts select none).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
