/*
 * Pings stored servers through MainViewModel.pingServers against real local sockets. One listening
 * ServerSocket gives a port that accepts connections. Another, closed right after its port is
 * read, gives one that refuses them. Results come page by page, take servers at a time. Each
 * carries its index in the page, the page total, finish, available and nextPage. Delays are also
 * saved as affiliation info.
 */
package com.belvetec.ang.viewmodel

import android.os.Looper
import co.bravatra.commonlib.AppContextProvider
import com.belvetec.ang.dto.ServerProfile
import com.belvetec.ang.handler.MmkvManager
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppContextProvider::class)
class MainViewModelTest {
    /**
     * Port 0 picks a free port; the socket stays open until tearDown so connections to it succeed.
     */
    private val live = ServerSocket(0)
    /**
     * use closes the socket right after its port is read, so connections to deadPort are refused.
     */
    private val deadPort = ServerSocket(0).use { it.localPort }
    private lateinit var viewModel: MainViewModel

    private fun add(name: String, port: Int) =
        MmkvManager.addServer(ServerProfile("vless", name, "127.0.0.1", port, "vless://u@127.0.0.1:$port#$name"))

    /** One page: the results in the order reported, up to the one that finishes it. */
    private fun pingPage(take: Int): List<MainViewModel.PingResult> {
        val results = mutableListOf<MainViewModel.PingResult>()
        // Results arrive through the callback; the loop below idles the main looper so posted
        // callbacks run, and sleeps between rounds.
        viewModel.pingServers(take, object : MainViewModel.PingCallback {
            override fun onPingResult(pingResult: MainViewModel.PingResult) {
                results.add(pingResult)
            }
        })
        // Gives up after 10 seconds and returns whatever arrived, so a page that never finishes
        // shows up as failed assertions instead of a hang.
        val end = System.currentTimeMillis() + 10_000
        while (results.none { it.finish } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return results
    }

    @Before
    fun setUp() {
        MmkvManager.removeAllServer()
        viewModel = MainViewModel(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        live.close()
    }

    @Test
    fun pingTellsLiveFromDeadServersPageByPage() {
        val dead1 = add("dead1", deadPort)
        val dead2 = add("dead2", deadPort)
        val alive = add("alive", live.localPort)
        val afterPage = add("after", live.localPort)

        val first = pingPage(2)
        assertEquals(setOf(dead1, dead2), first.map { it.guid }.toSet())
        // Refused servers report a delay of zero or less, and total is the page size, 2.
        assertTrue(first.all { it.delay <= 0 && it.total == 2 })
        // i counts 1, 2 in report order, and only the last result has finish set.
        assertEquals(listOf(1, 2), first.map { it.i })
        assertEquals(listOf(false, true), first.map { it.finish })
        // available is 0 after the page of dead servers and 2 after the page of live ones.
        assertEquals(0, first.last().available)
        // nextPage is true because servers remain after the first two.
        assertTrue(first.last().nextPage)

        val second = pingPage(2)
        assertEquals(setOf(alive, afterPage), second.map { it.guid }.toSet())
        assertTrue(second.all { it.delay > 0 })
        assertEquals(2, second.last().available)
        assertTrue(second.last().finish && !second.last().nextPage)
        // The saved delay equals the one reported for the same server.
        assertEquals(second.first { it.guid == alive }.delay, MmkvManager.decodeServerAffiliationInfo(alive)!!.testDelayMillis)
        assertTrue(MmkvManager.decodeServerAffiliationInfo(dead1)!!.testDelayMillis <= 0)

        // the round is over: the next call starts again from the first server
        viewModel.removeServer(dead1)
        // After the removal the first page is dead2 and alive, the first two servers left.
        assertEquals(setOf(dead2, alive), pingPage(2).map { it.guid }.toSet())
    }

    @Test
    fun pingWithNoServersFinishesAtOnce() {
        // With no servers exactly one result arrives, and it finishes the round.
        val result = pingPage(5).single()
        assertTrue(result.finish && !result.nextPage)
        assertEquals(0, result.available)
    }
}
