// Stand-in for Play Integrity's IntegrityTokenResponse: the token, and a remediation dialog that reports the issue fixed.
package com.google.android.play.core.integrity;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.model.IntegrityDialogResponseCode;

public final class IntegrityTokenResponse {
    private final String token;

    IntegrityTokenResponse(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }

    public Task<Integer> showDialog(Activity activity, int dialogTypeCode) {
        return new Task<>(IntegrityDialogResponseCode.DIALOG_SUCCESSFUL, null);
    }
}
