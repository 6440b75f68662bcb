// Stand-in for the QR scanner overlay's torch toggle (a Kotlin (Boolean) -> Unit).
package app.scan;

public interface ToggleCallback {
    void invoke(Boolean selected);
}
