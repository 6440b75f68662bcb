// Stands in for the datatransport log's external p-request context.
package app.logging;

public final class Prequest {
    public Integer originAssociatedProductId;
}
