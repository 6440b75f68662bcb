// Stand-in for Firebase encoders' JsonDataEncoderBuilder (object and value encoders, fallback, ignoreNulls).
package S5;

public class d_2 {
    public Object a;
    public Object b;
    public Object c;
    public boolean d;
}
