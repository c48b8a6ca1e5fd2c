/*
 * A ViewPager subclass that only forwards the two standard constructors, so it behaves exactly
 * like the base pager.
 */
package com.mirevex.timetomovefriends;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

//嵌在可滚动页面里的 ViewPager
public class FixedViewPager extends ViewPager {
    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
