/*
 * Plots integer values as a smooth curve scaled to the largest value, with one equal-width slot
 * per value and each label under its slot. updateTime swaps in both lists and invalidates, and
 * onDraw rebuilds the path from them on every draw.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A curved line through the values, with their labels along the bottom. */
public class StudyBendLine extends View {
    private final Paint huabi = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> zhi = new ArrayList<>();
    private List<String> biaoqian = new ArrayList<>();

    public StudyBendLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateTime(ArrayList<Integer> zhi, ArrayList<String> biaoqian) {
        // The lists are stored as given; there must be at least as many labels as values, or
        // onDraw fails when it indexes the labels.
        this.zhi = zhi;
        this.biaoqian = biaoqian;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float zi = getResources().getDisplayMetrics().density * 12;
        int n = zhi.size();
        // Starting the maximum at 1 avoids dividing by zero when the list is empty or every value
        // is zero or less.
        float zuida = 1;
        for (int z : zhi) {
            zuida = Math.max(zuida, z);
        }
        // Slot width: 4 values on a 400-pixel view give slots of 100, and the points sit at x =
        // 50, 150, 250 and 350.
        float ge = getWidth() / (float) Math.max(n, 1);
        // The baseline leaves 1.5 text heights at the bottom for the labels.
        float di = getHeight() - zi * 1.5f;
        Path xian = new Path();
        float qx = 0;
        float qy = 0;
        huabi.setTextSize(zi);
        huabi.setTextAlign(Paint.Align.CENTER);
        huabi.setStyle(Paint.Style.FILL);
        huabi.setColor(Color.parseColor("#909090"));
        for (int i = 0; i < n; i++) {
            float x = ge * i + ge / 2;
            // Value 0 sits on the baseline and the maximum sits one text size below the top, so
            // half the maximum lands midway between them.
            float y = di - (di - zi) * zhi.get(i) / zuida;
            if (i == 0) {
                xian.moveTo(x, y);
            } else {
                // Both control points take the midpoint x, one with the previous y and one with
                // the current y, which gives a flat tangent at every point.
                xian.cubicTo((qx + x) / 2, qy, (qx + x) / 2, y, x, y);
            }
            qx = x;
            qy = y;
            canvas.drawText(biaoqian.get(i), x, getHeight() - zi / 3, huabi);
        }
        huabi.setStyle(Paint.Style.STROKE);
        huabi.setStrokeWidth(zi / 5);
        huabi.setColor(Color.parseColor("#0EF5C1"));
        canvas.drawPath(xian, huabi);
    }
}
