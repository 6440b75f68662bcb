/*
 * Keeps a weak reference to a cached value with its extras and size, so both stay readable after
 * the referent may be collected.
 */
package memorycache;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry
{
    public final WeakReference weakRef;
    public final Map extras;
    public final long size;

    public WeakCacheEntry(final WeakReference weakRef, final Map extras, final long size) {
        this.weakRef = weakRef;
        this.extras = extras;
        this.size = size;
    }
}
