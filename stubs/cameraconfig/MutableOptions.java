// Stand-in for CameraX's MutableOptionsBundle: each option's value with the priority it was set at.
package cameraconfig;

import callbacks.CallbackTask;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keys match by identity, in insertion order, each with one value and priority; CameraX sorts
 * options by id and keeps a value per priority.
 */
public class MutableOptions implements OptionConfig {
    final Map<OptionKey, Object> values = new LinkedHashMap<>();
    final Map<OptionKey, OptionPriority> priorities = new LinkedHashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public static MutableOptions copyOf(OptionConfig config) {
        MutableOptions copy = create();
        for (OptionKey key : config.listOptions()) {
            copy.insert(key, config.priorityOf(key), config.retrieve(key));
        }
        return copy;
    }

    /**
     * Overwrites silently; CameraX may keep both or reject a conflict.
     */
    public void insert(OptionKey key, OptionPriority priority, Object value) {
        values.put(key, value);
        priorities.put(key, priority);
    }

    @Override
    public Set<OptionKey> listOptions() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public boolean containsOption(OptionKey key) {
        return values.containsKey(key);
    }

    @Override
    public Object retrieve(OptionKey key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Option does not exist: " + key.id);
        return values.get(key);
    }

    @Override
    public Object retrieveOr(OptionKey key, Object fallback) {
        return values.containsKey(key) ? values.get(key) : fallback;
    }

    @Override
    public Object retrieveAt(OptionKey key, OptionPriority priority) {
        if (priorities.get(key) != priority) throw new IllegalArgumentException("Option does not exist: " + key.id);
        return values.get(key);
    }

    @Override
    public OptionPriority priorityOf(OptionKey key) {
        OptionPriority priority = priorities.get(key);
        if (priority == null) throw new IllegalArgumentException("Option does not exist: " + key.id);
        return priority;
    }

    @Override
    public Set<OptionPriority> prioritiesOf(OptionKey key) {
        OptionPriority priority = priorities.get(key);
        return priority == null ? Collections.emptySet() : Collections.singleton(priority);
    }

    @Override
    public void findOptions(CallbackTask task) {
        for (OptionKey key : values.keySet()) {
            task.onOption(key);
        }
    }
}
