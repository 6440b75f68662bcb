/*
 * Identifies a cache entry by a string key plus extras, which are copied into an immutable map so
 * later changes to the caller's map cannot alter equality or hashing.
 */
package memorycache;

import maps.MapUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CacheKey
{
    public final Map extras;
    public final String key;

    public CacheKey(final Map extras, final String key) {
        this.extras = MapUtils.immutableCopy(extras);
        this.key = key;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CacheKey) {
            final CacheKey value = (CacheKey) o;
            return Intrinsics.areEqual(this.key, value.key) && Intrinsics.areEqual(this.extras, value.extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both fields that equals compares, so equal keys hash alike.
        return this.extras.hashCode() + this.key.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ')';
    }
}
