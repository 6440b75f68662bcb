// Stands in for CameraX's camera surface manager: reads each named camera's characteristics up front.
package client;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import service.ServiceException;

public final class ClientConnection {
    public final Map<String, CameraCharacteristics> cameras = new LinkedHashMap<>();

    public ClientConnection(Context context, Object cameraManager, Set<String> cameraIds) throws ServiceException {
        for (String id : cameraIds) {
            try {
                // Only stores each camera's characteristics, while CameraX's manager builds a
                // supported surface combination for each camera.
                cameras.put(id, ((CameraManager) cameraManager).getCameraCharacteristics(id));
            } catch (Exception e) {
                throw new ServiceException(e);
            }
        }
    }
}
