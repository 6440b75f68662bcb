/*
 * Fetches a JSON document from the first URL given to execute on a worker thread, parses it with
 * Gson into UpdateInfo, and then, on the main thread, passes a non-null result to
 * UpdateDialogHelper.showUpdateDialog with the context kept at construction. Network and parse
 * errors are printed and become null, so no dialog appears.
 */
package com.my.dialog;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Downloads the update info (JSON) in the background, then shows the update dialog with it.
 */
public class FetchUpdateTask extends AsyncTask<String, Void, UpdateInfo> {
    private final Context context;

    public FetchUpdateTask(Context context) {
        this.context = context;
    }

    @Override
    protected UpdateInfo doInBackground(String... urls) {
        try {
            // Only urls[0] is read, so extra URLs are ignored; calling execute with no URL throws
            // ArrayIndexOutOfBoundsException, which the catch below does not handle.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, UpdateInfo.class);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(UpdateInfo updateInfo) {
        // Nothing is shown when the download or the parsing failed
        if (updateInfo != null) {
            UpdateDialogHelper.showUpdateDialog(context, updateInfo);
        }
    }
}
