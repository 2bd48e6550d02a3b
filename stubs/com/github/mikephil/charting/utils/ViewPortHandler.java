// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.utils;

/**
 * The chart's size, the offsets around its content, and the horizontal zoom and scroll of the
 * content.
 */
public class ViewPortHandler {
    private float width;
    private float height;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private float scaleX = 1f;
    private float transX;

    public void setChartDimens(float width, float height) {
        this.width = width;
        this.height = height;
        translateX(0f);
    }

    public boolean hasChartDimens() { return width > 0 && height > 0; }

    public void setOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public float getChartHeight() { return height; }
    public float offsetTop() { return offsetTop; }
    public float offsetBottom() { return offsetBottom; }
    public float contentLeft() { return offsetLeft; }
    public float contentTop() { return offsetTop; }
    public float contentRight() { return width - offsetRight; }
    public float contentBottom() { return height - offsetBottom; }
    public float contentWidth() { return contentRight() - contentLeft(); }
    public float contentHeight() { return contentBottom() - contentTop(); }
    public boolean isInBoundsLeft(float x) { return contentLeft() <= x + 1f; }
    public boolean isInBoundsRight(float x) { return x <= contentRight() + 1f; }
    public float getScaleX() { return scaleX; }

    public float getTransX() { return transX; }

    /** Zooms the content by the factor, keeping the pixel x where it is. */
    public void zoom(float factor, float x) {
        float pivot = x - contentLeft();
        float newScale = Math.max(1f, scaleX * factor);
        transX = pivot - (pivot - transX) * newScale / scaleX;
        scaleX = newScale;
        translateX(0f);
    }

    /** Scrolls the content by dx pixels, as far as the content reaches. */
    public void translateX(float dx) {
        transX = Math.min(0f, Math.max(-(scaleX - 1f) * contentWidth(), transX + dx));
    }

    public void fitScreen() {
        scaleX = 1f;
        transX = 0f;
    }
}
