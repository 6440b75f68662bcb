// Stands in for a measurement library part of the upload controller.
package app.upload;

public class UploadChannel extends ControllerInitializableComponent {
    public UploadChannel(ControllerRoot controller, int kind) {
        super(controller);
    }

    @Override
    public void onInitialize() {
    }
}
