// Stand-in for CameraX's option matcher (Config.OptionMatcher): told each option found.
package callbacks;

import cameraconfig.OptionKey;

public interface CallbackTask {
    void onOption(OptionKey key);
}
