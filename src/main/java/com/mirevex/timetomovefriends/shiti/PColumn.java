package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A chart column; the walking statistics only hold it as a field type. */
public class PColumn extends View {
    public PColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
