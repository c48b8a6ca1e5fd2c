package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.util.AttributeSet;

/** The riding statistics' bar chart: HealthChart under the name the riding screen uses. */
public class qixingChart extends HealthChart {
    public qixingChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
