/*
 * Starts a Play Integrity token request from an activity with a fresh random nonce and passes the
 * token string to onToken on success. The whole response and the activity are kept in fields for
 * later use, and a failure goes to a CallbackDispatcher wrapping onError. The companion offers one
 * shared instance slot.
 */
package integrity

import android.app.Activity
import android.util.Base64
import app.crashreport.CallbackDispatcher
import co.pelnovia.ui.IntegrityCallback
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import java.security.SecureRandom

/**
 * Requests a Play Integrity token for the splash and keeps the response and the screen, which
 * the remediation dialog for the server's verdict needs.
 */
class IntegrityHelper {
    var tokenResponse: IntegrityTokenResponse? = null
    var activity: Activity? = null

    fun requestToken(activity: Activity, onToken: (String) -> Unit, onError: IntegrityCallback) {
        this.activity = activity
        // The 24 random bytes become a 32-character base64 nonce with no padding or line breaks,
        // URL-safe and new for each request.
        val nonce = ByteArray(24).also { SecureRandom().nextBytes(it) }
        IntegrityManagerFactory.create(activity.applicationContext)
            .requestIntegrityToken(
                IntegrityTokenRequest.builder()
                    .setNonce(Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_WRAP))
                    .build()
            )
            .addOnSuccessListener {
                tokenResponse = it
                onToken(it.token())
            }
            .addOnFailureListener(CallbackDispatcher(onError, 0))
    }

    companion object {
        var instance: IntegrityHelper? = null
    }
}
