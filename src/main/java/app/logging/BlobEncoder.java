/*
 * Writes a BlobData into an EncoderOutput as two fields, clearBlob then encryptedBlob. The encoder
 * holds no state, so INSTANCE can be reused, and a value or target of another type fails the
 * casts.
 */
package app.logging;

import encoding.Encoder;
import encoding.EncoderOutput;
import encoding.FieldKey;

import java.io.IOException;

public final class BlobEncoder implements Encoder {
    public static final BlobEncoder INSTANCE = new BlobEncoder();
    public static final FieldKey clearBlobKey = FieldKey.of("clearBlob");
    public static final FieldKey encryptedBlobKey = FieldKey.of("encryptedBlob");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        EncoderOutput output = (EncoderOutput)target;
        output.add(clearBlobKey, ((BlobData)value).clearBlob);
        output.add(encryptedBlobKey, ((BlobData)value).encryptedBlob);
    }
}
