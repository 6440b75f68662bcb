/*
 * Pairs a cached image with its extras, which are copied into an immutable map at construction.
 * Two values are equal when both image and extras are equal, and the hash mixes both fields with a
 * multiplier of 31.
 */
package memorycache;

import maps.MapUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import image.Image;

public final class CacheValue
{
    public final Map extras;
    public final Image image;

    public CacheValue(final Image image, final Map extras) {
        this.image = image;
        this.extras = MapUtils.immutableCopy(extras);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CacheValue) {
            final CacheValue value = (CacheValue) o;
            return Intrinsics.areEqual(this.image, value.image) && Intrinsics.areEqual(this.extras, value.extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode() + this.image.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Value(image=" + this.image + ", extras=" + this.extras + ')';
    }
}
