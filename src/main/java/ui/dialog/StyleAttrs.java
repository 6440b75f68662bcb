package ui.dialog;

public abstract class StyleAttrs
{
	/**
	 * Attribute resource ids shared as one array. Only the reference is final, so the entries can
	 * still be changed.
	 */
	public static final int[] attrs = {
		2130968956,
		2130968957,
		2130969143,
		2130969640,
		2130970010,
	};
}
