// Stand-in for CameraX's CameraDeviceCompat implementation (createCaptureSession).
package x8;

public class B_2 {
    public void b(z.u_2 sessionConfig) throws y.a_2 {
    }
}
