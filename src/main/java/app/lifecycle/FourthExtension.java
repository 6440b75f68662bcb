/*
 * Declares a final subclass of X3.a_2 that adds no members of its own.
 */
package app.lifecycle;

public final class FourthExtension extends X3.a_2 {
}
