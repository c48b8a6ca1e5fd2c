// Stand-in for the zkk RulerView (com.zkk.view.rulerview, not served by any registry): a horizontal ruler
// showing a value between min and max in steps of per under a centre mark. Dragging left by one tick
// spacing (10dp) raises the value one step; every change, and setValue itself, goes to the listener.
package com.zkk.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float min = 0;
    private float per = 1;
    private int maxIndex = 100;
    private int index;
    private int downIndex;
    private float downX;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = 10 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Shows selector on a ruler from min to max in steps of per, and tells the listener. */
    public void setValue(float selector, float min, float max, float per) {
        this.min = min;
        this.per = per > 0 ? per : 1;
        maxIndex = Math.max(0, Math.round((max - min) / this.per));
        index = clamp(Math.round((selector - min) / this.per));
        invalidate();
        notifyValue();
    }

    private int clamp(int i) {
        return Math.max(0, Math.min(maxIndex, i));
    }

    private float valueAt(int i) {
        // Rounded to 4 decimals so that steps of 0.1 give 55.3 rather than 55.300003.
        return (float) (Math.round((min + (double) i * per) * 10000d) / 10000d);
    }

    private void notifyValue() {
        if (listener != null) {
            listener.onValueChange(valueAt(index));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downIndex = index;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int newIndex = clamp(downIndex - Math.round((event.getX() - downX) / spacing));
                if (newIndex != index) {
                    index = newIndex;
                    invalidate();
                    notifyValue();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        int height = getHeight();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(spacing / 10);
        int half = (int) (centre / spacing) + 1;
        for (int i = Math.max(0, index - half); i <= Math.min(maxIndex, index + half); i++) {
            float x = centre + (i - index) * spacing;
            boolean major = i % 10 == 0;
            canvas.drawLine(x, 0, x, height * (major ? 0.45f : 0.25f), paint);
            if (major) {
                String label = String.valueOf(valueAt(i));
                canvas.drawText(label.endsWith(".0") ? label.substring(0, label.length() - 2) : label, x, height * 0.75f, paint);
            }
        }
        paint.setColor(Color.rgb(0x0E, 0xF5, 0xC1));
        paint.setStrokeWidth(spacing / 4);
        canvas.drawLine(centre, 0, centre, height * 0.55f, paint);
    }
}
