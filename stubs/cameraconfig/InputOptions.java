// Stand-in for CameraX's ImageInputConfig option keys.
package cameraconfig;

public final class InputOptions {
    public static final OptionKey INPUT_RANGE = new OptionKey("camerax.core.imageInput.inputDynamicRange");
}
