// Stands in for the datatransport log's client type.
package app.logging;

public enum ClientType {
    ANDROID_FIREBASE
}
