// Stands in for CameraX's camera-unavailable exception.
package service;

public class ServiceException extends Exception {
    public ServiceException(Throwable cause) {
        super(cause);
    }
}
