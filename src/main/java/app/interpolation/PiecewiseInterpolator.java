/*
 * Maps an input in 0..1 onto evenly spaced sample values, clamping outside that range and
 * otherwise blending the two samples that bracket the input.
 */
package app.interpolation;

import android.view.animation.Interpolator;

import text.StringUtils;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        } else if (input <= 0.0f) {
            return 0.0f;
        }

        // With four values and input 0.5: step is 1/3, index is 1, and localInput is (0.5 - 1/3) /
        // (1/3) = 0.5; min keeps index + 1 inside the array.
        int index = Math.min((int) (input * (values.length - 1)), values.length - 2);

        float start = values[index];
        float end = values[index + 1];
        float localInput = (input - step * index) / step;

        return StringUtils.lerp(end, start, localInput, start);
    }

}
