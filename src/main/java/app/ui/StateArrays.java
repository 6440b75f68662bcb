/*
 * Builds an int table sized by StateValues.values(2), with only the first slot set to 1.
 */
package app.ui;

import app.state.StateValues;

public abstract class StateArrays {
    public static final int[] states = new int[StateValues.values(2).length];

    static {
        states[0] = 1;
    }
}
