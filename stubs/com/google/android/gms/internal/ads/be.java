// Stand-in for the UMP SDK's consent-info update request: it records consent that allows ads and reports success.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import consentinfo.ConsentComponent;
import consentinfo.ConsentInfoProvider;

public class be implements Runnable {
    private final ConsentComponent component;
    private final Runnable onSuccess;

    /** onFailure is never called: the stand-in's update always succeeds. */
    public be(ConsentComponent component, Activity activity, ConsentRequestParameters params, Runnable onSuccess, Object onFailure) {
        this.component = component;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        ConsentInformation info = (ConsentInformation) ((ConsentInfoProvider) component.consentInfoProvider).get();
        synchronized (info.lock) {
            info.updateRequested = false;
            info.consented = true;
        }
        onSuccess.run();
    }
}
