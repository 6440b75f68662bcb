package com.belvetec.ang.service

import android.content.Context
import app.settings.LazySupplier
import android.content.Intent
import com.belvetec.ang.handler.MmkvManager
import lazy.LazyValue
import libv2ray.Libv2ray

/** Starts the VPN service on a stored server and holds the core it runs. */
object V2RayServiceManager {
    val core by LazyValue<Libv2ray.Core>(LazySupplier(3))

    @JvmStatic
    fun lazyValue(): Any = Libv2ray.newCore()

    /**
     * Starts V2RayVpnService on the selected server: the first of the stored list, which the
     * splash sorts by delay. Nothing in the app tells what a start that is not [tunnelOnly] adds,
     * so both start the same.
     */
    fun startV2Ray(context: Context, tunnelOnly: Boolean) {
        val guid = MmkvManager.decodeServerList().firstOrNull() ?: return
        context.startService(
            Intent(context, V2RayVpnService::class.java)
                .putExtra(V2RayVpnService.EXTRA_GUID, guid)
        )
    }
}
