package com.belvetec.ang.util

import android.content.Context
import android.content.Intent
import com.belvetec.ang.service.V2RayVpnService

object Utils {
    /** Stops the VPN service; it stops the core and reports that it stopped. */
    fun stopVService(context: Context) {
        context.stopService(Intent(context, V2RayVpnService::class.java))
    }
}
