// Stands in for a measurement library part of the upload controller that needs no initializing.
package app.upload;

public final class UploadTracker {
    public UploadTracker(ControllerRoot controller) {
    }
}
