/*
 * Writes a Prequest as one field, originAssociatedProductId, copied from the value; value and
 * target must be a Prequest and an EncoderOutput, or the casts throw.
 */
package app.logging;

import encoding.Encoder;
import encoding.EncoderOutput;
import encoding.FieldKey;

import java.io.IOException;

public final class ProductIdEncoder implements Encoder {
    public static final ProductIdEncoder INSTANCE = new ProductIdEncoder();
    public static final FieldKey originAssociatedProductIdKey = FieldKey.of("originAssociatedProductId");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        ((EncoderOutput)target).add(originAssociatedProductIdKey, ((Prequest)value).originAssociatedProductId);
    }
}
