package au.com.garveria.mpchartextensions.util;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Paths for the chart's rounded bars and striped bars.
 */
public class PaintUtils {

    /**
     * A rect with rounded corners; a negative radius counts as 0.
     */
    public static Path roundedRect(RectF rect, float rx, float ry) {
        Path path = new Path();
        path.addRoundRect(rect, Math.max(rx, 0f), Math.max(ry, 0f), Path.Direction.CW);
        return path;
    }

    /**
     * Diagonal stripes across the rect, rising left to right, six stroke widths apart (at least
     * 6px).
     */
    public static Path drawStripes(RectF rect, Paint paint) {
        Path path = new Path();
        // With stroke width 2 the gap is 12px. Widths below 1 count as 1, so the gap is never
        // under 6px.
        float gap = Math.max(paint.getStrokeWidth(), 1f) * 6f;
        // Starting one rect height left of the rect lets the first stripes enter from the left
        // edge. The stripes reach outside the rect, and this path is not clipped.
        for (float x = rect.left - rect.height(); x < rect.right; x += gap) {
            path.moveTo(x, rect.bottom);
            path.lineTo(x + rect.height(), rect.top);
        }
        return path;
    }
}
