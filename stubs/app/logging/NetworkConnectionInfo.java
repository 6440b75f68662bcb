// Stands in for the datatransport log's network connection info.
package app.logging;

public final class NetworkConnectionInfo {
    public Object networkType;
    public Object mobileSubtype;
}
