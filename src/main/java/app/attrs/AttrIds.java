/*
 * Holds one public static table of thirteen int constants, in fixed order.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] attrs = {16843071, 16843072, 2130968743, 2130968744, 2130968745, 2130968747, 2130968748, 2130968749, 2130968915, 2130968916, 2130968918, 2130968919, 2130968921};
}
