// Stand-in for the UMP SDK's ConsentRequestParameters and its Builder.
package com.google.android.ump;

public class ConsentRequestParameters {
    public ConsentRequestParameters(Builder builder) {
    }

    public static class Builder {
        public ConsentDebugSettings debugSettings;
    }
}
