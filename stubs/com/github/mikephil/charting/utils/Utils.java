// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {
    private Utils() { }
    private static float density() { return Resources.getSystem().getDisplayMetrics().density; }
    public static float convertDpToPixel(float dp) { return dp * density(); }

    public static float convertPixelsToDp(float px) { return px / density(); }

    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** Draws the text with the anchor's share of its width left of x and of its height above y. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setTextAlign(Paint.Align.LEFT);
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - paint.measureText(text) * anchor.x,
                y - metrics.ascent - (metrics.descent - metrics.ascent) * anchor.y, paint);
        c.restore();
    }

    public static double nextUp(double d) { return d == Double.POSITIVE_INFINITY ? d : Math.nextUp(d); }

    /** The value rounded to one significant digit. */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0f;
        }
        float magnitude = (float) Math.pow(10, 1 - (int) Math.ceil(Math.log10(Math.abs(number))));
        return Math.round(number * magnitude) / magnitude;
    }
}
