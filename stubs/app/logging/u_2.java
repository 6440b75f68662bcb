// Stand-in for datatransport's CCT LogResponse (a(): fromJson; a: nextRequestWaitMillis).
package app.logging;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class u_2 {
    public long a;

    /**
     * Missing field leaves a at 0; the library throws IOException.
     */
    public static u_2 a(Reader reader) throws IOException {
        u_2 response = new u_2();
        JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                response.a = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return response;
    }
}
