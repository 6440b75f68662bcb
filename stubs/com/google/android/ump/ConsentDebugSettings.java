// Stand-in for the UMP SDK's ConsentDebugSettings and its Builder.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public static class Builder {
        public int geography;
        public final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            // Keeps neither field, unlike UMP's built settings.
            return new ConsentDebugSettings();
        }
    }
}
