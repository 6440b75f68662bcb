// Stand-in for the UMP SDK's consent-info update request: it records consent that allows ads and reports success.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import consentinfo.ConsentComponent;
import consentinfo.ConsentInfo;
import consentinfo.ConsentInfoProvider;
import consentparams.ConsentParams;

public class be implements Runnable {
    private final ConsentComponent component;
    private final Runnable onSuccess;

    /** onFailure is never called: the stand-in's update always succeeds. */
    public be(ConsentComponent component, Activity activity, ConsentParams params, Runnable onSuccess, Object onFailure) {
        this.component = component;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        ConsentInfo info = (ConsentInfo) ((ConsentInfoProvider) component.consentInfoProvider).get();
        synchronized (info.lock) {
            info.updateRequested = false;
            info.consented = true;
        }
        onSuccess.run();
    }
}
