/*
 * Writes a PrivacyContext as one field named prequest, taken from the value; the target must be an
 * EncoderOutput, or the cast throws.
 */
package app.logging;

import encoding.Encoder;
import encoding.EncoderOutput;
import encoding.FieldKey;

import java.io.IOException;

public final class PrequestEncoder implements Encoder {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final FieldKey prequestKey = FieldKey.of("prequest");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        ((EncoderOutput)target).add(prequestKey, ((PrivacyContext)value).prequest);
    }
}
