package com.belvetec.ang.service

import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import app.settings.LazySupplier
import com.belvetec.ang.handler.MmkvManager
import java.net.InetAddress
import lazy.LazyValue

/**
 * The VPN: opens the tunnel interface, runs the core on the server it is started with, and
 * broadcasts [ACTION_STATE] with [EXTRA_RUNNING] when it starts and stops.
 */
class V2RayVpnService : VpnService() {
    private var tunnel: ParcelFileDescriptor? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val profile = intent?.getStringExtra(EXTRA_GUID)?.let { MmkvManager.decodeServerConfig(it) }
        if (profile == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        tunnel?.close()
        // null without the VPN permission (or off a device); the core stand-in runs either way
        tunnel = try {
            Builder().setSession(profile.remarks)
                .addAddress(InetAddress.getByName("10.10.14.1"), 30)
                .addRoute(InetAddress.getByName("0.0.0.0"), 0)
                .establish()
        } catch (e: Exception) {
            Log.e(TAG, "establish: ", e)
            null
        }
        V2RayServiceManager.core.start(profile.link)
        sendState(true)
        return START_STICKY
    }

    override fun onRevoke() {
        stopSelf()
    }

    override fun onDestroy() {
        V2RayServiceManager.core.stop()
        tunnel?.close()
        tunnel = null
        sendState(false)
        super.onDestroy()
    }

    private fun sendState(running: Boolean) {
        sendBroadcast(Intent(ACTION_STATE).setPackage(packageName).putExtra(EXTRA_RUNNING, running))
    }

    companion object {
        private const val TAG = "v2rayvpnvs"
        const val ACTION_STATE = "com.belvetec.ang.action.SERVICE_STATE"
        const val EXTRA_RUNNING = "running"
        const val EXTRA_GUID = "guid"

        /** The filter that receives the service's state broadcasts. */
        val stateFilter by LazyValue<IntentFilter>(LazySupplier(5))

        @JvmStatic
        fun lazyValue(): Any = IntentFilter(ACTION_STATE)
    }
}
