// Stand-in for Firebase encoders' JSON encoder context (h: add a value, j: close): the EncoderOutput its object encoders write to; a value with no encoder for its class goes out as a list or through Gson.
package S5;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import encoding.Encoder;
import encoding.EncoderOutput;
import encoding.FieldKey;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class e_2 implements EncoderOutput {
    public final Writer b;
    private final JsonWriter json;
    private final Map encoders;

    public e_2(Writer writer, Object objectEncoders, Object valueEncoders, Object fallback, boolean ignoreNulls) {
        b = writer;
        json = new JsonWriter(writer);
        encoders = (Map) objectEncoders;
    }

    public e_2 h(Object value) throws IOException {
        Encoder encoder = value == null ? null : (Encoder) encoders.get(value.getClass());
        if (encoder != null) {
            json.beginObject();
            encoder.encode(value, this);
            json.endObject();
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection) value) {
                h(item);
            }
            json.endArray();
        } else {
            json.jsonValue(new Gson().toJson(value));
        }
        return this;
    }

    @Override
    public void add(FieldKey key, Object value) throws IOException {
        json.name(key.name);
        h(value);
    }

    public void j() throws IOException {
        json.flush();
    }
}
