// Stands in for the datatransport log's compliance data.
package app.logging;

public final class PrivacyMetadata {
    public PrivacyContext privacyContext;
}
