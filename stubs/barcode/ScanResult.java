// Stand-in for zxing's Result.
package barcode;

import java.util.Map;

public class ScanResult {
    public String text;
    public Object format;
    public byte[] rawBytes;
    public Map metadata;
}
