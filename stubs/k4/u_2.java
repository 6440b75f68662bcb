// Stand-in for CameraX's CameraDeviceCompat.
package k4;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

public class u_2 {
    public final Object a = new x8.B_2();

    /**
     * Both arguments are ignored, unlike CameraX, whose compat object wraps the given device.
     */
    public u_2(CameraDevice device, Handler handler) {
    }
}
