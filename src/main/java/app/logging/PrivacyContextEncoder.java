/*
 * Writes a PrivacyMetadata into an EncoderOutput as two fields: its privacyContext, then a
 * productIdOrigin.
 */
package app.logging;

import encoding.Encoder;
import encoding.EncoderOutput;
import encoding.FieldKey;

import java.io.IOException;

public final class PrivacyContextEncoder implements Encoder {
    public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();
    public static final FieldKey privacyContextKey = FieldKey.of("privacyContext");
    public static final FieldKey productIdOriginKey = FieldKey.of("productIdOrigin");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        EncoderOutput output = (EncoderOutput)target;
        output.add(privacyContextKey, ((PrivacyMetadata)value).privacyContext);
        // The origin is a constant, so EVENT_OVERRIDE is written for every input regardless of
        // what the metadata holds.
        output.add(productIdOriginKey, ProductIdOrigin.EVENT_OVERRIDE);
    }
}
