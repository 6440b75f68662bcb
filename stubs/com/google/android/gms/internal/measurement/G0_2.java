// Stands in for the measurement library's event config: an optional sampling percent.
package com.google.android.gms.internal.measurement;

public final class G0_2 {
    public final Integer samplingPercent;

    public G0_2(Integer samplingPercent) {
        this.samplingPercent = samplingPercent;
    }

    // Whether a sampling percent is set
    public boolean G() {
        return samplingPercent != null;
    }

    // The sampling part of the config
    public G0_2 u() {
        return this;
    }

    public int n() {
        return samplingPercent == null ? 0 : samplingPercent;
    }
}
