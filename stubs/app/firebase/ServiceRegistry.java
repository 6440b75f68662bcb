// Stand-in for FirebaseApp and its component registry: initialize makes the crash reporter, get hands out a component by class.
package app.firebase;

import android.content.Context;

import app.crash.CrashReporter;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    private static ServiceRegistry instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new ServiceRegistry();
            instance.components.put(CrashReporter.class, new CrashReporter(context));
        }
    }

    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }

    /** The components read their settings on each use, so nothing is left to refresh. */
    public void refresh() {
    }
}
