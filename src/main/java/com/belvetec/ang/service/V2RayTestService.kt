package com.belvetec.ang.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import libv2ray.Libv2ray

/** Tests servers on a core of its own. */
class V2RayTestService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        fun lazyValue(): Any = Libv2ray.newCore()
    }
}
