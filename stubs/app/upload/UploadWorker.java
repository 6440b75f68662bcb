// Stands in for a measurement library part of the upload controller.
package app.upload;

public class UploadWorker extends ControllerInitializableComponent {
    public UploadWorker(ControllerRoot controller) {
        super(controller);
    }

    @Override
    public void onInitialize() {
    }
}
