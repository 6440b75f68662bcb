/*
 * Turns one Volley request's two outcomes into calls on VolleyHelper's static handlers. It carries
 * the helper, tag, url and callback fixed at construction, so each handler knows which request
 * answered.
 */
package co.bravatra.commonlib.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * A request's reply and error listener; hands both on to VolleyHelper's static bridges.
 */
public final class ResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    private final VolleyHelper helper;
    private final VolleyCallback callback;
    private final String tag;
    private final String url;

    public ResponseHandler(VolleyHelper helper, String tag, String url, VolleyCallback callback) {
        this.helper = helper;
        this.callback = callback;
        this.tag = tag;
        this.url = url;
    }

    /**
     * Same fields with the arguments in a different order; it forwards to the first constructor.
     */
    public ResponseHandler(VolleyHelper helper, VolleyCallback callback, String tag, String url) {
        this(helper, tag, url, callback);
    }

    @Override
    public void onResponse(JSONObject response) {
        VolleyHelper.handleJsonResponse(helper, tag, url, callback, response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyHelper.handleVolleyError(helper, callback, tag, url, error);
    }
}
