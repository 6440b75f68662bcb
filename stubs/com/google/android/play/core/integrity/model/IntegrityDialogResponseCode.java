// Stand-in for Play Integrity's IntegrityDialogResponseCode.
package com.google.android.play.core.integrity.model;

public final class IntegrityDialogResponseCode {
    public static final int DIALOG_SUCCESSFUL = 3;
}
