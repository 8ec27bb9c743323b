// Stand-in for MPAndroidChart's BarLineChartBase (not served): two y axes, axis renderers and the drawing
// of bar and line data on a Canvas (grid, bars, polylines, values, axis labels and a one-row legend).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT), mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    /**
     * The right renderer maps through the left transformer, so both axes share one scale, unlike
     * MPAndroidChart, where the right axis has its own transformer.
     */
    protected YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mLeftAxisTransformer);
    protected boolean mDrawValueAboveBar = true;
    private float mScaleX = 1f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    /**
     * Ignores which and always gives the left transformer; MPAndroidChart keeps a separate
     * transformer for the right axis and returns it for RIGHT.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) { return mLeftAxisTransformer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }
    public void setRendererLeftYAxis(YAxisRenderer renderer) { mAxisRendererLeft = renderer; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    /** The stand-in zooms the x range only: the first 1/scaleX of it is shown. */
    public void setScaleMinima(float scaleX, float scaleY) { mScaleX = Math.max(1f, scaleX); invalidate(); }

    protected abstract BarData barData();
    protected abstract LineData lineData();

    /**
     * The description is never drawn here, unlike MPAndroidChart, which draws an enabled
     * description in the bottom right corner by default.
     */
    @Override protected void onDraw(Canvas c) {
        boolean empty = mData == null || mData.isEmpty();
        float half = barData() != null && !empty ? barData().getBarWidth() / 2f : 0f;
        mXAxis.calculate(empty ? 0f : mData.getXMin() - half, empty ? 1f : mData.getXMax() + half);
        // Both axes take the range of all data sets, with the top raised by a fixed tenth;
        // MPAndroidChart sizes each axis only from the sets that depend on it.
        float yMax = empty ? 1f : Math.max(0f, mData.getYMax()) * 1.1f, yMin = empty ? 0f : Math.min(0f, mData.getYMin());
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float textH = mXAxis.getTextSize() * 2.5f + mXAxis.getYOffset(), legendH = legendHeight();
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mViewPortHandler.restrainViewPort(
                Math.max(0f, axisWidth(mAxisLeft) + Utils.convertDpToPixel(mExtraLeftOffset)),
                Utils.convertDpToPixel(10f + mExtraTopOffset) + (xTop ? textH : 0f) + legendH,
                Math.max(0f, axisWidth(mAxisRight) + Utils.convertDpToPixel(mExtraRightOffset)),
                Utils.convertDpToPixel(5f + mExtraBottomOffset) + (xTop ? 0f : textH));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange / mScaleX, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mXAxisRenderer.renderGridLines(c);
        mAxisRendererLeft.renderGridLines(c);
        mAxisRendererRight.renderGridLines(c);
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        if (barData() != null) drawBars(c, barData());
        if (lineData() != null) drawLines(c, lineData());
        c.restore();
        mXAxisRenderer.renderAxisLine(c);
        mAxisRendererLeft.renderAxisLine(c);
        mAxisRendererRight.renderAxisLine(c);
        mXAxisRenderer.renderAxisLabels(c);
        mAxisRendererLeft.renderAxisLabels(c);
        mAxisRendererRight.renderAxisLabels(c);
        drawLegend(c);
    }

    private float axisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return Utils.convertDpToPixel(5f);
        mPaint.setTextSize(axis.getTextSize());
        float w = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) w = Math.max(w, mPaint.measureText(axis.getFormattedLabel(i)));
        return w + axis.getXOffset() * 2f;
    }

    private float[] pixel(float x, float y) {
        float[] p = {x, y};
        mLeftAxisTransformer.pointValuesToPixel(p);
        return p;
    }

    private void drawValue(Canvas c, DataSet<?> set, float value, float x, float y) {
        if (!set.isDrawValuesEnabled()) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(set.getValueTypeface());
        mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        mPaint.setColor(set.getValueTextColor());
        c.drawText(set.formatValue(value), x, y, mPaint);
    }

    protected void drawBars(Canvas c, BarData data) {
        float w = data.getBarWidth() / 2f;
        for (IDataSet s : data.getDataSets()) {
            DataSet<?> set = (DataSet<?>) s;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntries().get(i);
                float[] vals = e instanceof BarEntry && ((BarEntry) e).isStacked() ? ((BarEntry) e).getYVals() : new float[] {e.getY()};
                float base = 0f;
                for (int j = 0; j < vals.length; j++) {
                    float[] lt = pixel(e.getX() - w, (base + vals[j]) * mPhaseY), rb = pixel(e.getX() + w, base * mPhaseY);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor(vals.length > 1 ? j : i));
                    c.drawRect(lt[0], lt[1], rb[0], rb[1], mPaint);
                    base += vals[j];
                }
                float[] top = pixel(e.getX(), e.getY() * mPhaseY);
                float dy = mDrawValueAboveBar ? -Utils.convertDpToPixel(4.5f) : Utils.convertDpToPixel(set.getValueTextSize() + 4.5f);
                drawValue(c, set, e.getY(), top[0], top[1] + dy);
            }
        }
    }

    protected void drawLines(Canvas c, LineData data) {
        for (IDataSet s : data.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            List<float[]> pts = new ArrayList<>();
            for (Entry e : set.getEntries()) pts.add(pixel(e.getX(), e.getY() * mPhaseY));
            if (pts.isEmpty()) continue;
            Path path = new Path();
            path.moveTo(pts.get(0)[0], pts.get(0)[1]);
            for (float[] p : pts) path.lineTo(p[0], p[1]);
            if (set.isDrawFilledEnabled() && pts.size() > 1) {
                Path fill = new Path(path);
                fill.lineTo(pts.get(pts.size() - 1)[0], mViewPortHandler.contentBottom());
                fill.lineTo(pts.get(0)[0], mViewPortHandler.contentBottom());
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < pts.size(); i++) {
                float[] p = pts.get(i);
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor());
                    c.drawCircle(p[0], p[1], Utils.convertDpToPixel(set.getCircleRadius()), mPaint);
                }
                drawValue(c, set, set.getEntries().get(i).getY(), p[0], p[1] - Utils.convertDpToPixel(set.getCircleRadius() + 3f));
            }
        }
    }

    private List<LegendEntry> legendEntries() {
        if (mLegend.isLegendCustom() || mData == null) return mLegend.getEntries();
        List<LegendEntry> list = new ArrayList<>();
        for (IDataSet s : mData.getDataSets()) {
            DataSet<?> set = (DataSet<?>) s;
            if (set.getLabel() != null && !set.getLabel().isEmpty())
                list.add(new LegendEntry(set.getLabel(), Legend.LegendForm.DEFAULT, 8f, 3f, null, set.getColor()));
        }
        return list;
    }

    private float legendHeight() {
        return mLegend.isEnabled() && !legendEntries().isEmpty() ? mLegend.getTextSize() * 1.5f + mLegend.getYOffset() : 0f;
    }

    /**
     * Draws one row of square forms along the top, ignoring vertical alignment, orientation and
     * wrapping, whereas MPAndroidChart places the legend by its alignment settings, below the
     * chart by default.
     */
    private void drawLegend(Canvas c) {
        List<LegendEntry> entries = legendEntries();
        if (!mLegend.isEnabled() || entries.isEmpty()) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTypeface(mLegend.getTypeface());
        mPaint.setTextSize(mLegend.getTextSize());
        float form = mLegend.getTextSize(), gap = Utils.convertDpToPixel(mLegend.getFormToTextSpace()), total = 0f;
        for (LegendEntry e : entries) total += form + gap + mPaint.measureText(e.label) + form;
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                ? (getWidth() - total) / 2f : mViewPortHandler.contentLeft() + mLegend.getXOffset();
        float y = mLegend.getYOffset() + form;
        for (LegendEntry e : entries) {
            mPaint.setColor(e.formColor);
            c.drawRect(x, y - form, x + form, y, mPaint);
            x += form + gap;
            mPaint.setColor(mLegend.getTextColor());
            c.drawText(e.label, x, y, mPaint);
            x += mPaint.measureText(e.label) + form;
        }
    }
}
