package config;

import account.UserManager;

import app.volley.RequestHandler;

/** Settings of the REST helper, handed to VolleyHelper.setVolleyConfig at start. */
public class VolleyConfig {
    /** Told about a 401 reply when set. */
    public UserManager userManager;
    /** Sends the app's signature hashes with each request. */
    public boolean signRequests;
    /** Sent as a bearer token when not empty. */
    public String accessToken = "";
    /** What the application gives at start; the helper reads the fields above. */
    public String baseUrl = "";
    public boolean enabled;
    public RequestHandler handler;
}
