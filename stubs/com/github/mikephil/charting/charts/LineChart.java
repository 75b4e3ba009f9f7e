// Stand-in for MPAndroidChart's LineChart (not served by any registry): draws each data set as a line (straight
// or cubic) through its entries, a circle at each entry and its value label above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

/**
 * Circles and value labels are drawn for every entry, and lines are stroked at a fixed 1dp
 * whatever the data set asks for. MPAndroidChart's LineChart honours the set's circle and value
 * switches and its line width.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private static final float CUBIC_INTENSITY = 0.2f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < getData().getDataSets().size(); i++) {
            LineDataSet set = getData().getDataSets().get(i);
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path path = new Path();
            path.moveTo(mapX(entries.get(0).getX()), mapY(entries.get(0).getY()));
            for (int j = 1; j < entries.size(); j++) {
                Entry prevPrev = entries.get(Math.max(j - 2, 0));
                Entry prev = entries.get(j - 1);
                Entry cur = entries.get(j);
                Entry next = entries.get(Math.min(j + 1, entries.size() - 1));
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float prevDx = (mapX(cur.getX()) - mapX(prevPrev.getX())) * CUBIC_INTENSITY;
                    float prevDy = (mapY(cur.getY()) - mapY(prevPrev.getY())) * CUBIC_INTENSITY;
                    float curDx = (mapX(next.getX()) - mapX(prev.getX())) * CUBIC_INTENSITY;
                    float curDy = (mapY(next.getY()) - mapY(prev.getY())) * CUBIC_INTENSITY;
                    path.cubicTo(mapX(prev.getX()) + prevDx, mapY(prev.getY()) + prevDy,
                            mapX(cur.getX()) - curDx, mapY(cur.getY()) - curDy, mapX(cur.getX()), mapY(cur.getY()));
                } else {
                    path.lineTo(mapX(cur.getX()), mapY(cur.getY()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (Entry e : entries) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(mapX(e.getX()), mapY(e.getY()), 4 * density, paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(mapX(e.getX()), mapY(e.getY()), 2 * density, paint);
                drawValue(canvas, set, e, i, mapX(e.getX()), mapY(e.getY()) - 4 * density);
            }
        }
    }
}
