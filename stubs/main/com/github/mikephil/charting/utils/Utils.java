// Stand-in for MPAndroidChart's Utils (not served): the number and text helpers the app and renderers use.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {
    private Utils() {}

    /**
     * Reads the system display density, so no init call is needed, unlike the library.
     */
    public static float convertDpToPixel(float dp) { return dp * Resources.getSystem().getDisplayMetrics().density; }

    /** Rounds to one significant digit, upwards: 0.23 gives 0.3, 1234 gives 2000. */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) return 0f;
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    public static double nextUp(double d) { return d == Double.POSITIVE_INFINITY ? d : Math.nextUp(d + 0.0); }

    /** Draws text at (x, y) so that the anchor's fraction of its width and height sits there. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float w = paint.measureText(text), h = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        float ax = anchor == null ? 0f : anchor.x, ay = anchor == null ? 0f : anchor.y;
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - w * ax, y - paint.getFontMetrics().ascent - h * ay, paint);
        c.restore();
        paint.setTextAlign(align);
    }
}
