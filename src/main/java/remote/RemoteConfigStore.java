package remote;

/** Where the remote-config helper saves the API address it is given. */
public interface RemoteConfigStore {
    void save(String url);
}
