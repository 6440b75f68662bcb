package com.belvetec.ang.viewmodel

import android.app.Application
import app.settings.LazySupplier
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.belvetec.ang.handler.MmkvManager
import com.belvetec.ang.service.V2RayVpnService
import com.tencent.mmkv.MMKV
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import lazy.LazyValue
import libv2ray.Libv2ray

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /** Whether the VPN service runs, from its state broadcasts once [startListenBroadcast] ran. */
    val isRunning by LazyValue<MutableLiveData<Boolean>>(LazySupplier(7))
    private val pingExecutor by LazyValue<ExecutorService>(LazySupplier(8))
    private val mainHandler by LazyValue<Handler>(LazySupplier(9))
    private val pingsDone by LazyValue<AtomicInteger>(LazySupplier(10))
    private val pingsAvailable by LazyValue<AtomicInteger>(LazySupplier(11))

    /** The servers of the current ping round and where its next page starts (0: a new round). */
    private var pingList: List<String> = emptyList()
    private var pingOffset = 0

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isRunning.value = intent.getBooleanExtra(V2RayVpnService.EXTRA_RUNNING, false)
        }
    }
    private var listening = false

    fun startListenBroadcast() {
        if (listening) return
        listening = true
        val context = getApplication<Application>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(stateReceiver, V2RayVpnService.stateFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(stateReceiver, V2RayVpnService.stateFilter)
        }
    }

    override fun onCleared() {
        if (listening) getApplication<Application>().unregisterReceiver(stateReceiver)
        listening = false
        super.onCleared()
    }

    fun removeServer(guid: String) {
        MmkvManager.removeServer(guid)
    }

    /**
     * Tests the next page of [take] stored servers (a TCP connect each, "pingTimeOut" seconds at
     * most), stores each delay and reports each result on the main thread; the last of the page
     * has [PingResult.finish] with the page's live count and whether another page follows. A round
     * ends when a page has a live server or no page follows; the next call starts a new one.
     */
    fun pingServers(take: Int, callback: PingCallback) {
        if (pingOffset == 0) pingList = MmkvManager.decodeServerList()
        val page = pingList.drop(pingOffset).take(take.coerceAtLeast(1))
        pingOffset += page.size
        val nextPage = pingOffset < pingList.size
        if (page.isEmpty()) {
            pingOffset = 0
            callback.onPingResult(PingResult("", 0L, 0, 0, true, 0, false))
            return
        }
        pingsDone.set(0)
        pingsAvailable.set(0)
        val timeoutMillis = MMKV.mmkvWithID("GLOBAL").decodeInt("pingTimeOut", 7) * 1000
        for (guid in page) {
            pingExecutor.execute {
                val profile = MmkvManager.decodeServerConfig(guid)
                val delay = if (profile == null) -1L else Libv2ray.measureDelay(profile.address, profile.port, timeoutMillis)
                MmkvManager.encodeServerTestDelayMillis(guid, delay)
                // results are posted in the order they are counted, so the finishing one comes last
                synchronized(pingsDone) {
                    if (delay > 0) pingsAvailable.incrementAndGet()
                    val i = pingsDone.incrementAndGet()
                    val finish = i == page.size
                    val result = PingResult(guid, delay, i, page.size, finish, pingsAvailable.get(), nextPage)
                    mainHandler.post {
                        if (finish && (result.available > 0 || !nextPage)) pingOffset = 0
                        callback.onPingResult(result)
                    }
                }
            }
        }
    }

    interface PingCallback {
        fun onPingResult(pingResult: PingResult)
    }

    /** One server's test: [i] of [total] in the page; [available] live ones so far. */
    data class PingResult(
        val guid: String,
        val delay: Long,
        val i: Int,
        val total: Int,
        val finish: Boolean,
        val available: Int,
        val nextPage: Boolean,
    )

    companion object {
        @JvmStatic
        fun firstLazyValue(): Any = MutableLiveData<Boolean>()

        @JvmStatic
        fun secondLazyValue(): Any = Executors.newCachedThreadPool()

        @JvmStatic
        fun thirdLazyValue(): Any = Handler(Looper.getMainLooper())

        @JvmStatic
        fun fourthLazyValue(): Any = AtomicInteger()

        @JvmStatic
        fun fifthLazyValue(): Any = AtomicInteger()
    }
}
