/*
 * Fetches servers for every enabled protocol concurrently with getWebServers in the given scope
 * and waits for all of them. Only when no fetch threw does it run preprocessServers on the Main
 * dispatcher. Exceptions are logged rather than rethrown, and the stored server count is logged on
 * every path.
 */
package co.pelnovia.ui

import android.util.Log
import co.pelnovia.models.Protocol
import com.belvetec.ang.handler.MmkvManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun loadServers(
    scope: CoroutineScope,
    enabledProtocols: List<Protocol>,
    activity: WelcomeActivity
) {

    var exception: Exception? = null

    try {
        // Start one job per protocol and wait for all of them
        val promises = enabledProtocols.map { protocol ->
            scope.async {
                getWebServers(protocol)
            }
        }

        // awaitAll rethrows the first failure, so one failing protocol skips preprocessing for all
        // of them.
        promises.awaitAll()
    } catch (e: Exception) {
        exception = e
    }

    if (exception != null) {
        Log.e(activity.TAG, "getData > onSuccess > exception: ", exception)
    } else {
        try {
            // Continue on the Main dispatcher
            withContext(Dispatchers.Main) {
                preprocessServers(activity)
            }
        } catch (e: Exception) {
            Log.e(activity.TAG, "getData > onSuccess > exception: ", e)
        }
    }


    Log.i(
        activity.TAG,
        "getData > onSuccess : local size3:" + MmkvManager.decodeServerList().size + " "
    )
}
