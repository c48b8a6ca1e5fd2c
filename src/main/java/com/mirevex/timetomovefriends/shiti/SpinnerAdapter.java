/*
 * String array adapter that lays out each row with the app's own spinner_item layout.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mirevex.timetomovefriends.R;

//下拉框：收起时用自己的条目布局
public class SpinnerAdapter extends ArrayAdapter<String> {
    public SpinnerAdapter(Context context, String[] items) {
        super(context, R.layout.spinner_item, items);
    }
}
