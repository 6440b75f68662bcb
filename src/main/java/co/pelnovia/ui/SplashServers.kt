package co.pelnovia.ui

import android.net.VpnService
import android.util.Log
import app.settings.AppConfig
import co.bravatra.commonlib.volley.VolleyCallback
import co.bravatra.commonlib.volley.VolleyHelper
import co.pelnovia.models.Config
import co.pelnovia.models.Protocol
import com.belvetec.ang.handler.AngConfigManager
import com.belvetec.ang.handler.MmkvManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches the servers of [protocol] ("<api>/protocols/<id>": its configs, each value a share
 * link) and stores them; returns how many were stored.
 */
suspend fun getWebServers(protocol: Protocol): Int = suspendCancellableCoroutine { continuation ->
    VolleyHelper.getInstance().apply(
        VolleyHelper.GET,
        AppConfig.protocolsApiUrl + "/" + protocol.id,
        null,
        object : VolleyCallback<ArrayList<Config>> {
            override fun onSuccess(configs: ArrayList<Config>) {
                val links = configs.joinToString("\n") { it.value }
                continuation.resume(AngConfigManager.importBatchConfig(links, protocol.name, true))
            }

            override fun onFailure(errorType: VolleyCallback.ErrorType, error: Any?) {
                continuation.resumeWithException(IllegalStateException("servers of ${protocol.name}: $errorType"))
            }
        },
        protocol.name
    )
}

/** Starts pinging the loaded servers, once the system has allowed the VPN. */
fun preprocessServers(activity: WelcomeActivity) {
    activity.setTotalPing(MmkvManager.decodeServerList().size)
    activity.setPingPage(1)
    val permission = VpnService.prepare(activity)
    if (permission != null) {
        activity.requestVpnPermission.launch(permission)
    } else {
        activity.pingServers()
    }
}

/** Logs the servers in their new order with their delays, then goes on. */
fun showSortedServers(activity: WelcomeActivity, sortedServers: List<String>, onFinished: () -> Unit) {
    Log.i(activity.TAG, "showSortedServers: " + sortedServers.joinToString {
        "${MmkvManager.decodeServerConfig(it)?.remarks}=${MmkvManager.decodeServerAffiliationInfo(it)?.testDelayMillis}"
    })
    onFinished()
}
