// Stand-in for CameraX's LiveDataObserverAdapter (active, observer).
package cameraconfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class ObserverAdapter {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public ValueObserver observer;
}
