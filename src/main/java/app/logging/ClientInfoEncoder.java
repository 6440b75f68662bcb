/*
 * Writes a ClientInfo into an EncoderOutput as two fields, clientType then androidClientInfo;
 * value and target of other types fail the casts.
 */
package app.logging;

import encoding.Encoder;
import encoding.EncoderOutput;
import encoding.FieldKey;

import java.io.IOException;

public final class ClientInfoEncoder implements Encoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldKey clientTypeKey = FieldKey.of("clientType");
    public static final FieldKey androidClientInfoKey = FieldKey.of("androidClientInfo");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        EncoderOutput output = (EncoderOutput)target;
        // The client type is a constant, so every ClientInfo is written as ANDROID_FIREBASE
        // whatever the value holds.
        output.add(clientTypeKey, ClientType.ANDROID_FIREBASE);
        output.add(androidClientInfoKey, ((ClientInfo)value).androidClientInfo);
    }
}
