/*
 * Marker view inflated from the given layout. Before each draw the chart passes the touched entry
 * to refreshContent, and getOffset places the marker relative to the touch point.
 */
package com.calrira.app.zhonglin.view;

import android.content.Context;
import android.widget.TextView;

import com.calrira.app.zhonglin.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The chart marker: shows the value of the touched entry, centred above it.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Shows the raw float, so 160.5 appears as "160.5" and 3 as "3.0". The super call comes
        // after so that the marker is measured again with the new text.
        tvContent.setText(e.getY() + "");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the touched point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
