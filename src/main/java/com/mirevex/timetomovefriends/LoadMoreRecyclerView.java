package com.mirevex.timetomovefriends;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list under the banner in classdetil, declared in its layout.
 */
public class LoadMoreRecyclerView extends RecyclerView {
    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
