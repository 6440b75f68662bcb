// Stands in for the measurement library's settings part.
package app.upload;

public final class Settings {
    public ConfigStore configStore;
}
