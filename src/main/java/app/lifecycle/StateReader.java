/*
 * Declares a read-only contract exposing two flags, a raw Set of items and a count.
 */
package app.lifecycle;

import java.util.Set;

public interface StateReader {

  boolean isEnabled();

  boolean isActive();

  Set getItems();

  int getCount();
}
