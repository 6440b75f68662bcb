// Stand-in for zxing-android-embedded's SourceData.
package capture;

public class FrameData {
    public RawFrame raw;
    public int imageFormat;
    public int rotation;
}
