// Stand-in for that method reference's result type.
package T;

public class e_2 {
}
