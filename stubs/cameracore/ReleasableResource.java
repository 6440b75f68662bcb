// Stand-in for a CameraX resource released in pairs.
package cameracore;

public interface ReleasableResource {
    void release();
}
