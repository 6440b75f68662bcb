// Stand-in for Firebase encoders' JSON encoder context (h: add a value, j: close); it writes values with Gson.
package S5;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

public class e_2 {
    public final Writer b;

    public e_2(Writer writer, Object objectEncoders, Object valueEncoders, Object fallback, boolean ignoreNulls) {
        b = writer;
    }

    public e_2 h(Object value) throws IOException {
        new Gson().toJson(value, b);
        return this;
    }

    public void j() throws IOException {
        b.flush();
    }
}
