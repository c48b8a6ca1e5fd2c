// Stand-in for veken ChartView's BarChartView (not served by any registry): the app names it only as a field type.
package com.veken.chartview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChartView extends View {
    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
