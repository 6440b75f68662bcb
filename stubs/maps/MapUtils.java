// Stands in for the image loader's immutable map copy.
package maps;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map immutableCopy(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
