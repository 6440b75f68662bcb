// Stand-in for CameraX's UseCaseConfig: a use case's options and their keys.
package cameraconfig;

/**
 * Keys here carry only an id, with no value class as in CameraX.
 */
public interface UseCaseOptions extends OptionConfig {
    OptionKey DEFAULT_SESSION_SPEC = new OptionKey("camerax.core.useCase.defaultSessionConfig");
    OptionKey CAPTURE_KIND = new OptionKey("camerax.core.useCase.captureType");
    OptionKey SURFACE_PRIORITY = new OptionKey("camerax.core.useCase.surfaceOccupancyPriority");
    OptionKey STABILIZATION_MODE = new OptionKey("camerax.core.useCase.videoStabilizationMode");
    OptionKey HIGH_RESOLUTION_DISABLED = new OptionKey("camerax.core.useCase.isHighResolutionDisabled");
    OptionKey ZSL_DISABLED = new OptionKey("camerax.core.useCase.zslDisabled");
}
