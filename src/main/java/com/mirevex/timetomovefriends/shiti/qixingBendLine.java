package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.util.AttributeSet;

/** The riding statistics' line chart: StudyBendLine under the name the riding screen uses. */
public class qixingBendLine extends StudyBendLine {
    public qixingBendLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
