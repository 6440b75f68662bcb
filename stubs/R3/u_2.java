// Stand-in for Play services' Preconditions (j: checkState), the checks of a.a_2.
package R3;

public class u_2 extends a.a_2 {
}
