/*
 * Groups an image with its extras and size as one record; the extras map is kept exactly as
 * passed.
 */
package memorycache;

import java.util.Map;

import image.Image;

public final class CacheSnapshot
{
    public final Image image;
    public final Map extras;
    public final long size;

    public CacheSnapshot(final Image image, final Map extras, final long size) {
        this.image = image;
        this.extras = extras;
        this.size = size;
    }
}
