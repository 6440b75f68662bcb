// Stand-in for Firebase encoders' DataEncoder (b: its JSON encoder config).
package I2;

public class c_2 {
    public Object b;
}
