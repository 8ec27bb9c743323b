// Stand-in for MPAndroidChart's YAxisRenderer (not served): y labels, horizontal grid lines and the axis line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    private boolean left() { return mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT; }

    @Override public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        applyLabelStyle();
        mAxisLabelPaint.setTextAlign(left() ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left() ? mViewPortHandler.offsetLeft() - mYAxis.getXOffset() : mViewPortHandler.contentRight() + mYAxis.getXOffset();
        // Uses the text size where the library measures the height of "A", so the vertical offset
        // differs slightly.
        float offset = mAxisLabelPaint.getTextSize() / 2.5f + mYAxis.getYOffset();
        drawYLabels(c, x, labelPositions(false), offset);
    }

    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        // Always starts from index 0; the library can also skip the bottom label.
        int n = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntries.length : mYAxis.mEntries.length - 1;
        for (int i = 0; i < n; i++)
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
    }

    @Override public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) return;
        applyLineStyle();
        float[] pts = labelPositions(false);
        for (int i = 1; i < pts.length; i += 2)
            c.drawLine(mViewPortHandler.contentLeft(), pts[i], mViewPortHandler.contentRight(), pts[i], mGridPaint);
    }

    @Override public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        applyLineStyle();
        float x = left() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
