// Stand-in for CameraX's Config.Option: a named option key.
package cameraconfig;

public final class OptionKey {
    public final String id;

    public OptionKey(String id) {
        this.id = id;
    }
}
