// Stand-in for MPAndroidChart's BarChart (not served by any registry): draws each entry as a bar from zero
// to its value, with its value label above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws a value label over every bar without checking whether the data set has values turned off,
 * a setting MPAndroidChart's BarChart honours.
 */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getXSpace() {
        return getData().getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = getData().getBarWidth() / 2f;
        float base = Math.min(Math.max(0f, getAxisLeft().getAxisMinimum()), getAxisLeft().getAxisMaximum());
        for (int i = 0; i < getData().getDataSets().size(); i++) {
            BarDataSet set = getData().getDataSets().get(i);
            for (BarEntry e : set.getEntries()) {
                float top = mapY(Math.max(e.getY(), base));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(mapX(e.getX() - half), top, mapX(e.getX() + half), mapY(Math.min(e.getY(), base)), paint);
                drawValue(canvas, set, e, i, mapX(e.getX()), top);
            }
        }
    }
}
