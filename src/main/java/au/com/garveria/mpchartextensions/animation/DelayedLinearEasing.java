/*
 * Reshapes animation progress so the chart holds still for the first third of the run, then moves
 * linearly to the end.
 */
package au.com.garveria.mpchartextensions.animation;

import com.github.mikephil.charting.animation.Easing;

public class DelayedLinearEasing implements Easing.EasingFunction {

    @Override
    public float getInterpolation(float input) {
        // Input below 0.33 gives 0. From there the value rises over 0.66 of the range: 0.66 gives
        // 0.5, and 0.99 gives (0.99 - 0.33) / 0.66 = 1, which the min then caps for any later
        // input.
        return input < 0.33f ? 0 : Math.min((input - 0.33f) / 0.66f, 1f);
    }
}
