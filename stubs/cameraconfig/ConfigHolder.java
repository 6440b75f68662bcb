// Stand-in for CameraX's ReadableConfig: an object that holds a config.
package cameraconfig;

public interface ConfigHolder {
    OptionConfig getConfig();
}
