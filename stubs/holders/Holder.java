// Stand-in for a library's value holder (a CaptureManager wrapper, the messaging instance's holder).
package holders;

public class Holder {
    public Object value;
}
