// Stand-in for Firebase Crashlytics (nothing is sent): `core.arbiter` decides whether crash collection is on.
package app.crash;

import android.content.Context;

import app.crashlytics.CollectionArbiter;

public final class CrashReporter {
    public final Core core;

    public CrashReporter(Context context) {
        core = new Core(new CollectionArbiter(context));
    }

    public static final class Core {
        public final CollectionArbiter arbiter;

        Core(CollectionArbiter arbiter) {
            this.arbiter = arbiter;
        }
    }
}
