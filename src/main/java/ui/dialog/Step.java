/*
 * Plain mutable holder pairing an integer index with a float offset.
 */
package ui.dialog;

public final class Step
{
	public int   index;
	public float offset;
}
