/*
 * Draws a 270-degree gauge whose filled part and centre number follow one animated value.
 * setCurrentCount stores the maximum and animates xianshi toward the target, and each frame
 * invalidates the view. onDraw then repaints from xianshi and zuida alone.
 */
package com.mirevex.timetomovefriends.shiti;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: the arc sweeps current/max (at most full), the number is in the centre, and
 * a new count animates from the one shown before.
 */
public class StepArcView extends View {
    private final Paint huabi = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF kuang = new RectF();
    private int zuida = 1;
    private float xianshi;

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentCount(int max, int current) {
        // A max of zero or below becomes 1, so the ratio in onDraw never divides by zero; max 0
        // with current 50 gives 50/1, capped to a full arc.
        zuida = Math.max(max, 1);
        // The animation starts from the value now shown, so a new count continues from where the
        // ring is rather than from zero.
        ValueAnimator donghua = ValueAnimator.ofFloat(xianshi, current);
        donghua.setDuration(800);
        donghua.addUpdateListener(a -> {
            xianshi = (float) a.getAnimatedValue();
            invalidate();
        });
        donghua.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke width is 10 dp, and the square box is shrunk by that width so the stroke's outer
        // edge just reaches the view's shorter side.
        float kuan = getResources().getDisplayMetrics().density * 10;
        float bian = Math.min(getWidth(), getHeight()) - kuan;
        kuang.set((getWidth() - bian) / 2, (getHeight() - bian) / 2, (getWidth() + bian) / 2, (getHeight() + bian) / 2);
        huabi.setStyle(Paint.Style.STROKE);
        huabi.setStrokeWidth(kuan);
        huabi.setStrokeCap(Paint.Cap.ROUND);
        huabi.setColor(Color.parseColor("#DDDDDD"));
        // Grey track from 135 degrees sweeping 270 clockwise, which leaves the open gap at the
        // bottom.
        canvas.drawArc(kuang, 135, 270, false, huabi);
        huabi.setColor(Color.parseColor("#0EF5C1"));
        // Filled sweep is 270 times the ratio, capped at 1; 3000 of 6000 sweeps 135 degrees.
        canvas.drawArc(kuang, 135, 270 * Math.min(xianshi / zuida, 1f), false, huabi);
        huabi.setStyle(Paint.Style.FILL);
        huabi.setColor(Color.parseColor("#333333"));
        huabi.setTextSize(bian / 5);
        huabi.setTextAlign(Paint.Align.CENTER);
        // The animated float is rounded for display, and the baseline is moved down a fifteenth of
        // the side so the digits sit near the centre.
        canvas.drawText(String.valueOf(Math.round(xianshi)), getWidth() / 2f, getHeight() / 2f + bian / 15, huabi);
    }
}
