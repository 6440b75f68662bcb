// Stand-in for AppCompat's AlertDialog.Builder under its obfuscated name: the params set in `contents` are applied on show().
package dialog;

import alert.AlertParams;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogBuilder {
    public final AlertParams contents = new AlertParams();
    private final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setTitle(contents.title)
                .setMessage(contents.message)
                .setPositiveButton(contents.positiveButtonText, contents.positiveButtonListener)
                .setCancelable(contents.cancelable)
                .show();
    }
}
