// Stand-in for the image loader's start-up coroutine (warming its memory cache of the given size); its body is not rebuilt.
package cache;

import actions.Action;

public final class LruImageCache implements Runnable {
    public final Action action;
    public final int size;

    public LruImageCache(Action action, int size) {
        this.action = action;
        this.size = size;
    }

    @Override
    public void run() {
    }
}
