// Stand-in for MPAndroidChart's BarLineChartBase (not served by any registry): a view that holds its data and
// draws it plainly in an x/y grid, with the axes' lines, grid lines and labels as set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The touch and scale switches are only stored, and no touch is handled; the legend and
 * description are kept but never drawn. MPAndroidChart's chart drags, zooms and highlights on
 * touch, and draws its legend and description by default.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private T data;
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    /**
     * The grid background starts on here, while MPAndroidChart's BarLineChartBase starts with it
     * off. A chart that never calls setDrawGridBackground therefore shows a grey content area only
     * with this stub.
     */
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float density;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Room left of the first and right of the last x value, in x units. */
    protected float getXSpace() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    protected float mapX(float x) {
        RectF c = viewPortHandler.getContentRect();
        return c.left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * c.width();
    }

    protected float mapY(float y) {
        RectF c = viewPortHandler.getContentRect();
        return c.bottom - (y - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * c.height();
    }

    protected void setTextStyle(float sizeDp, int color, android.graphics.Typeface typeface) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sizeDp * density);
        paint.setColor(color);
        paint.setTypeface(typeface);
    }

    /** Draws a data set's value label centred above (x, y) in pixels. */
    protected void drawValue(Canvas canvas, DataSet<? extends Entry> set, Entry entry, int index, float x, float y) {
        setTextStyle(set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.getFormattedValue(entry, index, viewPortHandler), x, y - 4 * density, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        density = getResources().getDisplayMetrics().density;
        if (data == null || data.getEntryCount() == 0) {
            setTextStyle(12f, Color.rgb(247, 189, 51), null);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xAxis.calculate(data.getXMin() - getXSpace(), data.getXMax() + getXSpace());
        axisLeft.calculate(data.getYMin(), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());

        float xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * density * 1.6f : 0f;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float pad = 5 * density;
        viewPortHandler.getContentRect().set(
                getPaddingLeft() + pad + labelWidth(axisLeft),
                getPaddingTop() + pad + (bottom ? 0f : xLabels),
                getWidth() - getPaddingRight() - pad - labelWidth(axisRight),
                getHeight() - getPaddingBottom() - pad - (bottom ? xLabels : 0f));
        RectF c = viewPortHandler.getContentRect();

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.BLACK);
            canvas.drawRect(c, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas, bottom);
        drawData(canvas);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        setTextStyle(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        return Math.max(paint.measureText(axis.getFormattedLabel(axis.getAxisMinimum())),
                paint.measureText(axis.getFormattedLabel(axis.getAxisMaximum()))) + 4 * density;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        RectF c = viewPortHandler.getContentRect();
        float lineX = left ? c.left : c.right;
        int count = axis.getLabelCount();
        float step = (axis.getAxisMaximum() - axis.getAxisMinimum()) / (count - 1);
        for (int i = 0; i < count; i++) {
            float value = axis.getAxisMinimum() + i * step;
            float y = c.bottom - i * c.height() / (count - 1);
            if (axis.isDrawGridLinesEnabled()) {
                drawLine(canvas, Color.GRAY, c.left, y, c.right, y);
            }
            if (axis.isDrawLabelsEnabled()) {
                setTextStyle(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
                paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(axis.getFormattedLabel(value), lineX + (left ? -2 : 2) * density, y + paint.getTextSize() / 3, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
            float zero = c.bottom - (0f - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * c.height();
            drawLine(canvas, Color.GRAY, c.left, zero, c.right, zero);
        }
        if (axis.isDrawAxisLineEnabled()) {
            drawLine(canvas, Color.GRAY, lineX, c.top, lineX, c.bottom);
        }
    }

    private void drawXAxis(Canvas canvas, boolean bottom) {
        if (!xAxis.isEnabled()) return;
        RectF c = viewPortHandler.getContentRect();
        float lineY = bottom ? c.bottom : c.top;
        float min = xAxis.getAxisMinimum();
        float max = xAxis.getAxisMaximum();
        // Labels and grid lines at whole x values, at most about a dozen of them.
        int step = Math.max(1, (int) Math.ceil((max - min) / 12f));
        for (int x = (int) Math.ceil(min); x <= max; x += step) {
            float px = mapX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                drawLine(canvas, Color.GRAY, px, c.top, px, c.bottom);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                setTextStyle(xAxis.getTextSize(), xAxis.getTextColor(), xAxis.getTypeface());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getFormattedLabel(x), px,
                        bottom ? lineY + paint.getTextSize() * 1.2f : lineY - paint.getTextSize() * 0.4f, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            drawLine(canvas, Color.GRAY, c.left, lineY, c.right, lineY);
        }
    }

    private void drawLine(Canvas canvas, int color, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
