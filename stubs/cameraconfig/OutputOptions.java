// Stand-in for CameraX's ImageOutputConfig option keys.
package cameraconfig;

public final class OutputOptions {
    public static final OptionKey SELECTOR = new OptionKey("camerax.core.imageOutput.resolutionSelector");
}
