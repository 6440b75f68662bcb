package app.remote;

/**
 * V2rayApplication's companion: the running application.
 */
public final class AppCompanion {
    public V2rayApplication getInstance() {
        return V2rayApplication.access$getInstance$cp();
    }
}
