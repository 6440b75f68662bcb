/*
 * Writes a LogRequestBatch as one field named logRequest, holding its logRequests; value and
 * target must be a LogRequestBatch and an EncoderOutput, or the casts throw.
 */
package app.logging;

import encoding.Encoder;
import encoding.EncoderOutput;
import encoding.FieldKey;

import java.io.IOException;

public final class LogRequestEncoder implements Encoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldKey logRequestKey = FieldKey.of("logRequest");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        ((EncoderOutput)target).add(logRequestKey, ((LogRequestBatch)value).logRequests);
    }
}
