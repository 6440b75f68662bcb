// Stands in for the datatransport log's product id origin.
package app.logging;

public enum ProductIdOrigin {
    EVENT_OVERRIDE
}
