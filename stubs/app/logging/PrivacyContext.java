// Stands in for the datatransport log's external privacy context.
package app.logging;

public final class PrivacyContext {
    public Prequest prequest;
}
