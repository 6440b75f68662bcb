package integrity

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.integrity.model.IntegrityDialogResponseCode

/** The end of the integrity remediation dialog: [onResult] is told whether the issue was fixed. */
class IntegrityDialogListener(
    private val tag: String,
    private val onResult: (Boolean) -> Unit,
) : OnSuccessListener<Int>, OnFailureListener {
    override fun onSuccess(code: Int) {
        Log.i(tag, "showDialog: $code")
        onResult(code == IntegrityDialogResponseCode.DIALOG_SUCCESSFUL)
    }

    override fun onFailure(e: Exception) {
        Log.e(tag, "showDialog: ", e)
        onResult(false)
    }
}
