// Stand-in for CameraX's SessionConfig (an option value type).
package cameraconfig;

public final class SessionSpec {
}
