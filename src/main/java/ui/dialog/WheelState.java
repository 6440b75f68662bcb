/*
 * StylishDialog sets these wheel settings when it is constructed and copies them onto the found
 * wheel in onCreate.
 */
package ui.dialog;

import com.pnikosis.materialishprogress.ProgressWheel;

public final class WheelState
{
	public ProgressWheel wheel;
	public int           barWidth;
	public int           barColor;
	public float         progress;
	public int           circleRadius;
}
