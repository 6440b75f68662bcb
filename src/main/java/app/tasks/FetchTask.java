/*
 * Runs as a Callable whose call() does one blocking GET, so it belongs on a worker thread: it
 * builds the query URL, checks the status, reads and parses the body, then posts the parsed config
 * to the handler and also returns it. The connection is closed on every path out.
 */
package app.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import app.request.RequestConfig;

import co.bravatra.commonlib.remoteConfig.RemoteConfigApplier;

import fetch.FetchedConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Fetches the remote config (the API's {"status": true, "data": {values}} reply) from the request's
 * endpoint for the given id and hands the values to the applier on the handler's thread. Failures
 * are thrown to the caller.
 */
public final class FetchTask implements Callable<Object> {
    private final RequestConfig request;
    private final String id;
    private final Handler handler;
    private final RemoteConfigApplier applier;

    public FetchTask(RequestConfig request, String id, Context context, Handler handler, RemoteConfigApplier applier) {
        this.request = request;
        this.id = id;
        this.handler = handler;
        this.applier = applier;
    }

    @Override
    public Object call() throws Exception {
        // The id goes first, then each entry of params in the map's iteration order;
        // appendQueryParameter adds a repeated name as a second value rather than replacing it.
        Uri.Builder uri = Uri.parse(request.endpoint).buildUpon().appendQueryParameter("id", id);
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            uri.appendQueryParameter(param.getKey(), param.getValue());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
        try {
            // Twenty-second limits for both connecting and reading; running out throws a
            // SocketTimeoutException to the caller.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            // getResponseCode sends the request; any status but 200, even another 2xx, ends in an
            // IOException.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("remote config: HTTP " + connection.getResponseCode());
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // getJSONObject throws when "data" is absent or not an object; "status" is never read.
            FetchedConfig config = new FetchedConfig(new JSONObject(body).getJSONObject("data"));
            // The applier runs later on the handler's thread, with false as its flag, while the
            // same config is returned to the caller at once.
            handler.post(() -> applier.applyRemoteConfig(config, false));
            return config;
        } finally {
            connection.disconnect();
        }
    }
}
