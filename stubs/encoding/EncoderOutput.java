// Stands in for the Firebase encoders' output context: takes one named field at a time.
package encoding;

import java.io.IOException;

public interface EncoderOutput {
    void add(FieldKey key, Object value) throws IOException;
}
