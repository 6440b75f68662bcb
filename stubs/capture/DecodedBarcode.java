// Stand-in for zxing-android-embedded's BarcodeResult.
package capture;

public class DecodedBarcode {
    public FrameData frame;
    public barcode.ScanResult result;
}
