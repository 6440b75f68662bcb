// Stand-in for AppCompat's AlertController.AlertParams under the names the code sets.
package alert;

import android.content.DialogInterface;

public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public boolean cancelable = true;
}
