// Stand-in for CameraX's DynamicRange (an option value type).
package cameracore;

public final class RangeSpec {
    public static final RangeSpec UNSPECIFIED = new RangeSpec();
}
