package app.callbacks;

import app.settings.AppConfig;
import app.settings.SettingsStore;

import remote.RemoteConfigStore;

/** The app's callback for the remote-config helper (index 22: save the API address). */
public final class IndexedCallback implements RemoteConfigStore {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    /** Stores the address as the API address and recomputes the API paths. */
    @Override
    public void save(String url) {
        SettingsStore.getStorage().encode("apiUrl", url);
        AppConfig.refresh();
    }
}
