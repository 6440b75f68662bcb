// Stands in for the image loader's weak memory cache (entries by key and an operation counter).
package memorycache;

import java.util.LinkedHashMap;

public final class WeakMemoryCache {
    public int counter;
    public final LinkedHashMap contents = new LinkedHashMap();
}
