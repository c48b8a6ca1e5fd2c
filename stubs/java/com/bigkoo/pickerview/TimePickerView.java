// Stand-in for Bigkoo Android-PickerView 2.x TimePickerView (old constructor API; not served by any registry):
// an android.app.AlertDialog over Android's DatePicker (spinner mode; for YEAR_MONTH the day spinner is hidden
// and the 1st is used). The positive button "确定" hands the picked date to OnTimeSelectListener.onTimeSelect.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private final Calendar time = Calendar.getInstance();
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setTime(Date date) {
        time.setTime(date == null ? new Date() : date);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /** Opens the dialog on the last set or picked date. */
    public void show() {
        final DatePicker picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        picker.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH),
                type == Type.YEAR_MONTH ? 1 : time.get(Calendar.DAY_OF_MONTH));
        if (type == Type.YEAR_MONTH) {
            View day = picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        new AlertDialog.Builder(context)
                .setView(picker)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picker.clearFocus();
                        time.set(picker.getYear(), picker.getMonth(),
                                type == Type.YEAR_MONTH ? 1 : picker.getDayOfMonth());
                        if (listener != null) {
                            listener.onTimeSelect(time.getTime());
                        }
                    }
                })
                .show();
    }
}
