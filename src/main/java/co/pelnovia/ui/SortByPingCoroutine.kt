package co.pelnovia.ui

import android.util.Log
import com.belvetec.ang.handler.MmkvManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sortByPing(activity: WelcomeActivity, onFinished: () -> Unit) {
    try {

        val servers = MmkvManager.decodeServerList()
        if (servers.isNotEmpty()) {
            // Sort servers by ping (shortest time first, 0/invalid ping at end)
            val serversWithPing = servers.map { guid ->
                guid to (MmkvManager.decodeServerAffiliationInfo(guid)?.testDelayMillis ?: 0L)
            }
            // Sort: positive ping times first, invalid/0 last - all ascending
            val sortedServers = serversWithPing.sortedBy { (_, ping) ->
                if (ping <= 0) 999999L else ping  // Treat invalid/0 as very high ping
            }.map { it.first }
            MmkvManager.saveServerList(sortedServers)

            // Show sorted results on Main dispatcher
            withContext(Dispatchers.Main) {
                showSortedServers(
                    activity,
                    sortedServers,
                    onFinished
                )
            }
        } else {
            // No servers to display
            withContext(Dispatchers.Main) {
                onFinished()
            }
        }
    } catch (e: Exception) {
        Log.e(activity.TAG, "sortByPing: ", e)
        // onFinished is called even on failure, on Main like the other paths.
        withContext(Dispatchers.Main) {
            onFinished()
        }
    }
}
