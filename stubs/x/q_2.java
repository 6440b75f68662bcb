// Stand-in for an R8 string outline (d: concatenates two strings).
package x;

public class q_2 {
    public static String d(String first, String second) {
        return first + second;
    }
}
