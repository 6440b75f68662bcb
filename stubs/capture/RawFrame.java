// Stand-in for zxing-android-embedded's RawImageData.
package capture;

public class RawFrame {
    public int width;
    public int height;
    public byte[] data;
}
