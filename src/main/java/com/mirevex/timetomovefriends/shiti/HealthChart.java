package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar chart: one bar a label, the current period's title at the top left and the previous
 * period's at the top right. Its description reads the titles and every label with its value.
 */
public class HealthChart extends View {
    private final Paint huabi = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HealthChartData shuju = new HealthChartData();

    public HealthChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The callers ask for no animation (false); bars are drawn at once. */
    public void setAnimation(boolean donghua) {
    }

    /** Only type 0, the bar chart, exists. */
    public void setChartType(int leixing) {
    }

    public void setData(HealthChartData shuju) {
        this.shuju = shuju;
        StringBuilder miaoshu = new StringBuilder(shuju.zuo + " " + shuju.you);
        for (int i = 0; i < shuju.biaoqian.length; i++) {
            miaoshu.append(' ').append(shuju.biaoqian[i]).append(':').append(shuju.zhi[i]);
        }
        setContentDescription(miaoshu.toString());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float zi = getResources().getDisplayMetrics().density * 12;
        huabi.setTextSize(zi);
        huabi.setColor(Color.parseColor("#909090"));
        huabi.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(shuju.zuo, 0, zi, huabi);
        huabi.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(shuju.you, getWidth(), zi, huabi);
        huabi.setTextAlign(Paint.Align.CENTER);
        int n = shuju.biaoqian.length;
        float zuida = 1;
        for (String z : shuju.zhi) {
            zuida = Math.max(zuida, Float.parseFloat(z));
        }
        float ge = getWidth() / (float) Math.max(n, 1);
        float di = getHeight() - zi * 1.5f;
        float gao = di - zi * 2;
        for (int i = 0; i < n; i++) {
            float x = ge * i + ge / 2;
            huabi.setColor(Color.parseColor("#909090"));
            canvas.drawText(shuju.biaoqian[i], x, getHeight() - zi / 3, huabi);
            huabi.setColor(Color.parseColor("#0EF5C1"));
            canvas.drawRect(x - ge / 4, di - gao * Float.parseFloat(shuju.zhi[i]) / zuida, x + ge / 4, di, huabi);
        }
    }

    /** Titles, labels and the values (integers as text, one a label). */
    public static class HealthChartData {
        String zuo = "";
        String you = "";
        String[] biaoqian = new String[0];
        String[] zhi = new String[0];

        public HealthChartData sampleData(String dangqian, String danwei, String[] biaoqian, String shangdanwei,
                                          String shangci, String[] zhi) {
            zuo = dangqian + danwei;
            you = shangdanwei + shangci;
            this.biaoqian = biaoqian;
            this.zhi = zhi;
            return this;
        }
    }
}
