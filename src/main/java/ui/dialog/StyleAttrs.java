/*
 * Holds an ordered array of five attribute resource ids, pivotX through toDeg.
 */
package ui.dialog;

import com.belvetec.ang.R;

public abstract class StyleAttrs
{
	public static final int[] attrs = {
		R.attr.pivotX,
		R.attr.pivotY,
		R.attr.fromDeg,
		R.attr.rollType,
		R.attr.toDeg,
	};
}
