// Stand-in for CameraX's CaptureNode (only its class is used).
package P1;

public class m_2 {
}
