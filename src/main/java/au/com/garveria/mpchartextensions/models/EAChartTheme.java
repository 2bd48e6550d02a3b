/*
 * Chart colour palette. Each value is a packed opaque colour int from Color.rgb. Brand shades are
 * declared first, then aliased to roles such as temperature, electricity, gas, grey levels and
 * text. EAChartProperties takes its bar, line and label colours from these roles.
 */
package au.com.garveria.mpchartextensions.models;

import android.graphics.Color;

public class EAChartTheme {

    public static final int ColorBrandLightGreen = Color.rgb(132, 189, 0);
    public static final int ColorBrandPaleGreen = Color.rgb(194, 225, 200);
    public static final int ColorBrandDarkGreen = Color.rgb(13, 137, 36);
    public static final int ColorGreyNurse = Color.rgb(234, 234, 234);
    public static final int ColorLondonFog = Color.rgb(204, 204, 204);
    public static final int ColorShadowBlack = Color.rgb(51, 51, 51);
    public static final int ColorGrimBlue = Color.rgb(64, 114, 160);
    public static final int ColorGrimBlueTint = Color.rgb(207, 220, 231);
    public static final int ColorOrange = Color.rgb(236, 92, 8);
    public static final int ColorUltraCrimson = Color.rgb(203, 59, 87);
    public static final int ColorUltraCrimsonTint = Color.rgb(242, 206, 213);
    public static final int ColorBarHighlightBackground = Color.rgb(244, 244, 244);

    /**
     * Aliases copy the int values at class initialisation. Changing a brand colour above recolours
     * every role that points to it.
     */
    public static final int ColorTemperature = ColorOrange;
    public static final int ColorElec = ColorGrimBlue;
    public static final int ColorElecPale = ColorGrimBlueTint;
    public static final int ColorGas = ColorUltraCrimson;

    public static final int ColorBarDefault = ColorBrandDarkGreen;

    public static final int ColorLightGray = ColorGreyNurse;
    public static final int ColorMediumGray = ColorLondonFog;
    public static final int ColorDarkGray = ColorShadowBlack;

    /**
     * Resolves through ColorDarkGray to ColorShadowBlack, rgb(51, 51, 51).
     */
    public static final int ColorTextDefault = ColorDarkGray;

    /**
     * Same rgb(51, 51, 51) as ColorShadowBlack but written as its own literal, so it does not
     * follow changes to that colour.
     */
    public static final int XAxisDefaultColor = Color.rgb(51, 51, 51);
}
