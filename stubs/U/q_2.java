// Stand-in for camera-view's TextureViewImplementation (k: the next-frame completer).
package U;

import java.util.concurrent.atomic.AtomicReference;

public class q_2 {
    public final AtomicReference k = new AtomicReference();
}
