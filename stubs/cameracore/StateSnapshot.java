// Stand-in for a CameraX observed state value.
package cameracore;

public class StateSnapshot {
}
