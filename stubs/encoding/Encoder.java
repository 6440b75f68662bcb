// Stands in for the Firebase encoders' object encoder.
package encoding;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object output) throws IOException;
}
