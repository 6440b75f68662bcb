// Stand-in for AndroidX core's InputContentInfoCompat (b: its implementation).
package g6;

public class c_2 {
    public Object b;
}
