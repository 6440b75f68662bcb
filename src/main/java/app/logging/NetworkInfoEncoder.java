/*
 * Writes a NetworkConnectionInfo into an EncoderOutput as networkType then mobileSubtype, both
 * copied from the value. The encoder keeps no state, so the shared INSTANCE can be reused; wrong
 * argument types fail the casts.
 */
package app.logging;

import encoding.Encoder;
import encoding.EncoderOutput;
import encoding.FieldKey;

import java.io.IOException;

public final class NetworkInfoEncoder implements Encoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldKey networkTypeKey = FieldKey.of("networkType");
    public static final FieldKey mobileSubtypeKey = FieldKey.of("mobileSubtype");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        EncoderOutput output = (EncoderOutput)target;
        output.add(networkTypeKey, ((NetworkConnectionInfo)value).networkType);
        output.add(mobileSubtypeKey, ((NetworkConnectionInfo)value).mobileSubtype);
    }
}
