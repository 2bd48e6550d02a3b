// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

/** A part of the chart (axis, legend, description) that can be turned off; sizes are set in dp. */
public class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = Utils.convertDpToPixel(10f);
    private Typeface typeface;
    private float yOffset = Utils.convertDpToPixel(5f);

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { textSize = Utils.convertDpToPixel(size); }
    public Typeface getTypeface() { return typeface; }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    /** Labels are placed by their anchor, not shifted sideways: this setting has no effect. */
    public void setXOffset(float offset) { }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float offset) { yOffset = Utils.convertDpToPixel(offset); }
}
