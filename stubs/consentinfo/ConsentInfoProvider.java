// Stand-in for the UMP SDK's internal provider of the consent information.
package consentinfo;

import com.google.android.ump.ConsentInformation;

public class ConsentInfoProvider {
    private final ConsentInformation info;

    public ConsentInfoProvider(ConsentInformation info) {
        this.info = info;
    }

    public Object get() {
        return info;
    }
}
