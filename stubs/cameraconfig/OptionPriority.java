// Stand-in for CameraX's Config.OptionPriority.
package cameraconfig;

public enum OptionPriority {
    ALWAYS_OVERRIDE, REQUIRED, OPTIONAL
}
