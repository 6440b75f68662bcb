// Stand-in for camera-view's OnSurfaceNotInUseListener.
package completion;

public interface ReleaseSignal {
    void fire();
}
