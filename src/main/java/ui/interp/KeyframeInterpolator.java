package ui.interp;

import android.view.animation.Interpolator;

import com.google.android.gms.internal.ads.hr;

/**
 * Base class for key frame interpolators. For each interval values are linearly interpolated.
 */
public abstract class KeyframeInterpolator implements Interpolator
{
	public final float[] values;
	public final float   step;
	
	/**
	 * Creates a interpolator with the given values. There must be at least 2 values, for the start and end of the animation. However, typically more values are given,
	 * so that the interior portion of interpolation is properly shaped.
	 *
	 * @param values Values of the curve of the interpolation.
	 */
	public KeyframeInterpolator(float[] values)
	{
		this.values = values;
		// Width of one interval: five values give four intervals, so step is 0.25.
		step        = 1.0f / (values.length - 1);
	}
	
	@Override
	public final float getInterpolation(float input)
	{
		// Inputs outside 0..1 return exactly 0 or 1, not the first or last value of the array.
		if (input >= 1f)
			return 1f;
		if (input <= 0f)
			return 0f;
		
		// The min keeps index at or below length - 2, so index + 1 stays in bounds even if
		// rounding reaches the last value.
		int index = Math.min((int) (input * (values.length - 1)), values.length - 2);
		// Position inside the interval, from 0 to 1: input 0.6 with step 0.25 gives index 2 and
		// delta 0.4.
		float delta = (input - (index * step)) / step;
		float start = values[index];
		float end   = values[index + 1];
		
		return hr.c(end, start, delta, start);
	}
}
