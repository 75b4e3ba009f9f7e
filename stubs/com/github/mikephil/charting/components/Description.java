// Stand-in for MPAndroidChart's Description (not served by any registry): the chart's caption; this chart draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
