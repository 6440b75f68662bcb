/*
 * Drives the VPN service by hand under Robolectric. startV2Ray only issues a start intent. The
 * test hands that intent to a service it builds, so creation and startCommand run when the test
 * calls them. MainViewModel listens for the service's state broadcasts, and isRunning follows them
 * once the main looper is idled. core.isRunning is checked alongside.
 */
package com.belvetec.ang.service

import android.os.Looper
import co.bravatra.commonlib.AppContextProvider
import com.belvetec.ang.dto.ServerProfile
import com.belvetec.ang.handler.MmkvManager
import com.belvetec.ang.util.Utils
import com.belvetec.ang.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppContextProvider::class)
class V2RayVpnServiceTest {
    @Test
    fun startAndStopTheVpnServiceAndIsRunningFollows() {
        val app = RuntimeEnvironment.getApplication()
        MmkvManager.removeAllServer()
        val first = MmkvManager.addServer(ServerProfile("trojan", "first", "a.example", 443, "trojan://p@a.example:443#first"))
        MmkvManager.addServer(ServerProfile("trojan", "second", "b.example", 443, "trojan://p@b.example:443#second"))
        val viewModel = MainViewModel(app)
        // Listening starts before the service does, so the running broadcast is not missed.
        viewModel.startListenBroadcast()

        V2RayServiceManager.startV2Ray(app, true)
        val started = shadowOf(app).nextStartedService
        assertEquals(V2RayVpnService::class.java.name, started.component!!.className)
        // With two stored servers, the intent carries the guid of the first one added.
        assertEquals(first, started.getStringExtra(V2RayVpnService.EXTRA_GUID))
        // startCommand(0, 1) means no flags and start id 1.
        val service = Robolectric.buildService(V2RayVpnService::class.java, started).create().startCommand(0, 1)
        // Idling runs the main-looper work that delivers the state broadcast to the view model.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.isRunning.value)
        assertTrue(V2RayServiceManager.core.isRunning)

        // stopVService only issues the stop intent; destroy is then called by hand to run the
        // service's teardown.
        Utils.stopVService(app)
        assertEquals(V2RayVpnService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.isRunning.value)
        assertFalse(V2RayServiceManager.core.isRunning)
    }

    @Test
    fun noStoredServerStartsNothing() {
        val app = RuntimeEnvironment.getApplication()
        MmkvManager.removeAllServer()
        V2RayServiceManager.startV2Ray(app, true)
        // An empty store leaves no start intent queued.
        assertNull(shadowOf(app).nextStartedService)
    }
}
