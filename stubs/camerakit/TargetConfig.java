// Stand-in for CameraX's TargetConfig option keys.
package camerakit;

import cameraconfig.OptionKey;

public final class TargetConfig {
    public static final OptionKey TARGET_NAME = new OptionKey("camerax.core.target.name");
}
