// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Maps values to pixels: the axis ranges onto the content rect, then the zoom and scroll of the
 * view port.
 */
public class Transformer {
    private final ViewPortHandler viewPort;
    private float xMin;
    private float yMin;
    private float deltaX = 1f;
    private float deltaY = 1f;

    public Transformer(ViewPortHandler viewPort) { this.viewPort = viewPort; }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        yMin = yChartMin;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    private float scaleX() { return viewPort.contentWidth() / deltaX * viewPort.getScaleX(); }
    /**
     * Y ignores the view port's zoom and scroll, which the library also applies.
     */
    private float scaleY() { return viewPort.contentHeight() / deltaY; }

    private float pixelX(float x) {
        return viewPort.contentLeft() + viewPort.getTransX() + (x - xMin) * scaleX();
    }

    private float pixelY(float y) { return viewPort.contentBottom() - (y - yMin) * scaleY(); }

    public void pointValuesToPixel(float[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = pixelX(points[i]);
            points[i + 1] = pixelY(points[i + 1]);
        }
    }
    public void rectValueToPixel(RectF r) {
        r.set(pixelX(r.left), pixelY(r.top), pixelX(r.right), pixelY(r.bottom));
    }

    public void pathValueToPixel(Path path) {
        Matrix matrix = new Matrix();
        matrix.setValues(new float[]{
                scaleX(), 0f, pixelX(0f),
                0f, -scaleY(), pixelY(0f),
                0f, 0f, 1f});
        path.transform(matrix);
    }

    public MPPointF getPixelForValues(float x, float y) { return new MPPointF(pixelX(x), pixelY(y)); }

    /** The values at a touched pixel: the mapping above run backwards. */
    public MPPointF getValuesByTouchPoint(float x, float y) {
        return new MPPointF(xMin + (x - viewPort.contentLeft() - viewPort.getTransX()) / scaleX(),
                yMin + (viewPort.contentBottom() - y) / scaleY());
    }
}
