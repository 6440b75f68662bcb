// Stand-in for Firebase Analytics' measurement client under its obfuscated name: b runs a task on it.
package com.google.android.gms.internal.measurement;

public final class l0_2 {
    /** Whether analytics collection is on (W_2 kind 1 sets it). */
    public Boolean collectionEnabled;

    public void b(Runnable task) {
        task.run();
    }
}
