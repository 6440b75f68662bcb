// Stands in for CameraX's initialization exception.
package service;

public class ServiceCreationException extends Exception {
    public ServiceCreationException(Throwable cause) {
        super(cause);
    }
}
