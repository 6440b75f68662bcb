/*
 * Holds six public static int tables, filled once by the static initializer when the class is
 * first used.
 */
package app.ui;

public abstract class ResourceIds {
    public static final int[] groupIds1;
    public static final int[] groupIds2;
    public static final int[] groupIds3;
    public static final int[] groupIds4;
    public static final int[] groupIds5;
    public static final int[] groupIds6;

    static {
        // Each table holds a run of consecutive values, and the sizes are 8, 5, 4, 12, 4 and 4 in
        // declaration order.
        groupIds1 = new int[]{2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685};
        groupIds2 = new int[]{2130969686, 2130969687, 2130969688, 2130969689, 2130969690};
        groupIds3 = new int[]{2130969693, 2130969694, 2130969695, 2130969696};
        groupIds4 = new int[]{2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756};
        groupIds5 = new int[]{2130969757, 2130969758, 2130969759, 2130969760};
        groupIds6 = new int[]{2130969761, 2130969762, 2130969763, 2130969764};
    }
}
