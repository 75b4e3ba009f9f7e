// Stand-in for MPAndroidChart's YAxis (not served by any registry): a vertical axis with an optional zero line.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    @Override
    protected float getSpacePercent() {
        return 10f;
    }
}
