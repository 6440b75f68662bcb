// Stand-in for CameraX's OptionsBundle: an options copy that is not changed after it is made.
package cameraconfig;

public final class OptionsSnapshot extends MutableOptions {
    public static final OptionsSnapshot EMPTY = new OptionsSnapshot();

    public static OptionsSnapshot from(OptionConfig config) {
        OptionsSnapshot snapshot = new OptionsSnapshot();
        for (OptionKey key : config.listOptions()) {
            snapshot.values.put(key, config.retrieve(key));
            snapshot.priorities.put(key, config.priorityOf(key));
        }
        return snapshot;
    }

    @Override
    public void insert(OptionKey key, OptionPriority priority, Object value) {
        throw new UnsupportedOperationException("read-only options");
    }
}
