// Stands in for the measurement library's upload controller helper.
package support;

public final class ControllerSupport {
    public ControllerSupport(app.upload.ControllerRoot controller) {
    }
}
