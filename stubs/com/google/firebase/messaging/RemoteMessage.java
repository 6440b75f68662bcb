// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message's data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    /** The data entries are the bundle's string values. */
    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) data.put(key, (String) value);
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
