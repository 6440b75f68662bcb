// Stands in for the measurement library's stored upload config.
package app.upload;

public final class UploadConfig {
    private final String key;

    public UploadConfig(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
