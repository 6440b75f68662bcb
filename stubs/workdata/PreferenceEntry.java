// Stand-in for WorkManager's Preference row.
package workdata;

public class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
