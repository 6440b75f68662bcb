// Stands in for the base class of the ads mediation extensions.
package X3;

public class a_2 {
}
