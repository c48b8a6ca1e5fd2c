/*
 * Array adapter for spinner drop-downs that draws the row at the remembered position dark and
 * bold, and every other row lighter and regular.
 */
package com.mirevex.timetomovefriends;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class PosIdArrayAdapter extends ArrayAdapter
{
    //记录选择项的id
    private int selectedPos;
    /**
     * Callers must update this themselves. It starts at 0, so the first row is highlighted until
     * it is set.
     */
    public void setSelectedPos(int pos)
    {
        selectedPos = pos;
    }

    public PosIdArrayAdapter(Context context, int resource, Object[]
            objects)
    {
        super(context, resource, objects);
    }

    public PosIdArrayAdapter(Context context, int resource, int
            textViewResourceId)
    {
        super(context, resource, textViewResourceId);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent)
    {
        View view = super.getDropDownView(position, convertView, parent);
        // The cast assumes the row layout's root is a TextView. Both branches set the color and
        // bold flag because a recycled convertView keeps its earlier styling.
        TextView text = (TextView)view;
        if (selectedPos == position)
        {
            text.setTextColor(0xFF373741);//选中时的颜色
            text.getPaint().setFakeBoldText(true);
        }
        else
        {
            text.setTextColor(0xFF6D6D6D);//未选中时的颜色
            text.getPaint().setFakeBoldText(false);
        }
        return view;
    }
}
