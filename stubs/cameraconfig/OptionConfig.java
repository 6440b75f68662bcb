// Stand-in for CameraX's Config (read side), with the calls ValueHelpers makes.
package cameraconfig;

import callbacks.CallbackTask;

import java.util.Set;

public interface OptionConfig {
    Set<OptionKey> listOptions();

    boolean containsOption(OptionKey key);

    /** The value; throws IllegalArgumentException when the option is not set. */
    Object retrieve(OptionKey key);

    Object retrieveOr(OptionKey key, Object fallback);

    Object retrieveAt(OptionKey key, OptionPriority priority);

    OptionPriority priorityOf(OptionKey key);

    Set<OptionPriority> prioritiesOf(OptionKey key);

    /** Hands each option to the task. */
    void findOptions(CallbackTask task);
}
