// Stand-in for MPAndroidChart's AxisRenderer (not served): paints shared by the axis renderers.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Has no computeAxis, so nothing here fills the axis entries, which the library's renderer
 * computes from the value range.
 */
public abstract class AxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected AxisBase mAxis;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mGridPaint = new Paint(), mAxisLinePaint = new Paint();

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    protected void applyLabelStyle() {
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    protected void applyLineStyle() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getAxisLineWidth());
    }

    /** The value pairs (entry, 0) or (0, entry) of the axis labels, in pixels. */
    protected float[] labelPositions(boolean xAxis) {
        float[] pts = new float[mAxis.mEntries.length * 2];
        for (int i = 0; i < mAxis.mEntries.length; i++) pts[i * 2 + (xAxis ? 0 : 1)] = mAxis.mEntries[i];
        mTrans.pointValuesToPixel(pts);
        return pts;
    }

    public abstract void renderAxisLabels(android.graphics.Canvas c);
    public abstract void renderGridLines(android.graphics.Canvas c);
    public abstract void renderAxisLine(android.graphics.Canvas c);
}
