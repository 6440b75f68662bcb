/*
 * Attaches VolleyHelper's headers to a Volley JsonObjectRequest. Each time Volley asks for
 * headers, getHeaders builds them through VolleyHelper.obtainHeaders. Token or config changes made
 * after the request was created therefore still apply if they happen before the headers are read.
 */
package co.bravatra.commonlib.volley;

import android.util.Log;

import co.bravatra.commonlib.CommonConfig;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public final class VolleyJsonRequest extends JsonObjectRequest {
    public final VolleyHelper helper;
    /**
     * Used only as the log tag; the queue tag is set separately through setTag.
     */
    public final String tag;

    public VolleyJsonRequest(VolleyHelper helper, int method, String url, JSONObject jsonRequest, Response.Listener response, Response.ErrorListener error, String tag) {
        super(method, url, jsonRequest, response, error);
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public final Map getHeaders() {
        Map headerParams = VolleyHelper.obtainHeaders(helper);
        if (CommonConfig.debugMode) {
            Log.d(tag, "getHeaders: " + headerParams);
        }
        return headerParams;
    }
}
