// Stands in for a measurement library part of the upload controller.
package app.upload;

public class UploadPolicy extends ControllerInitializableComponent {
    public UploadPolicy(ControllerRoot controller) {
        super(controller);
    }

    @Override
    public void onInitialize() {
    }
}
