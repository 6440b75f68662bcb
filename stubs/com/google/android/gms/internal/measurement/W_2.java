// Stand-in for Firebase Analytics' merged measurement task under its obfuscated name: kind 1 sets collection on or off.
package com.google.android.gms.internal.measurement;

public final class W_2 implements Runnable {
    private final l0_2 client;
    private final Object value;
    private final int kind;

    public W_2(l0_2 client, Object value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) client.collectionEnabled = (Boolean) value;
    }
}
