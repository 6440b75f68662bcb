// Stand-in for the UMP SDK's ConsentInformation: ads may be requested once an update has given consent.
package com.google.android.ump;

import consentinfo.ConsentComponent;

public class ConsentInformation {
    public final Object lock = new Object();
    public final ConsentComponent component;
    public boolean updateRequested;
    public boolean consented;

    public ConsentInformation(ConsentComponent component) {
        this.component = component;
    }

    public void reset() {
        synchronized (lock) {
            consented = false;
        }
    }

    public boolean canRequestAds() {
        synchronized (lock) {
            return consented;
        }
    }
}
