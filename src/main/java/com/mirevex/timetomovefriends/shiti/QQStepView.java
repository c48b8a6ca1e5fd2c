package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A QQ-style step ring; the session screens only hold it as a field type. */
public class QQStepView extends View {
    public QQStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
