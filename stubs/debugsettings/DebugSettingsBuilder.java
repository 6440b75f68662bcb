// Stand-in for the UMP SDK's ConsentDebugSettings.Builder.
package debugsettings;

import android.content.Context;

import com.google.android.gms.internal.ads.Fe;

import java.util.ArrayList;
import java.util.List;

public class DebugSettingsBuilder {
    public int geography;
    public final List<String> testDeviceIds = new ArrayList<>();

    public DebugSettingsBuilder(Context context) {
    }

    public Fe build() {
        return new Fe();
    }
}
