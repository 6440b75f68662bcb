package app.request;

import java.util.Map;

/** The remote-config request: where to fetch (endpoint, or url when set) and what to send. */
public final class RequestConfig {
    public Map<String, String> params;
    public String url;
    public String endpoint;
    public String path;
    public String key;
    public String label;
    public boolean enabled;
}
