// Stand-in for AndroidX DialogFragment under its obfuscated name; g is its dismissInternal(allowStateLoss, fromOnDismiss).
package androidx.fragment.app;

public class r_2 extends DialogFragment {

    public void g(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
