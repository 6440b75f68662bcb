/*
 * Base for components that belong to a ControllerRoot; it hands the controller's upload root to
 * the base class and keeps the controller reachable.
 */
package app.upload;

public abstract class ControllerComponent extends component.BaseComponent {
    public final ControllerRoot controller;

    public ControllerComponent(ControllerRoot controller) {
        super(controller.uploadRoot);
        this.controller = controller;
    }
}
