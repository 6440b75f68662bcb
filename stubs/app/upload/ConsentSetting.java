// Stands in for the measurement library's consent settings.
package app.upload;

public enum ConsentSetting {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA
}
