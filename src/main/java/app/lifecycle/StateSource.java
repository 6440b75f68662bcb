/*
 * Extends StateReader without adding anything, so it offers the same four queries.
 */
package app.lifecycle;

public interface StateSource extends StateReader {

}
