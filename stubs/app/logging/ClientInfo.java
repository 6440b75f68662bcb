// Stands in for the datatransport log's client info.
package app.logging;

public final class ClientInfo {
    public Object androidClientInfo;
}
