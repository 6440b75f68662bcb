/*
 * Round-trips server storage. addServer returns a guid per profile, and decodeServerList keeps the
 * saved order. Affiliation info such as the test delay is stored per guid and removed together
 * with the server. Comparing a decoded profile with a fresh one requires ServerProfile to compare
 * by value.
 */
package com.belvetec.ang.handler

import co.bravatra.commonlib.AppContextProvider
import com.belvetec.ang.dto.ServerProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppContextProvider::class)
class MmkvManagerTest {
    private fun server(name: String) = ServerProfile("trojan", name, "$name.example", 443, "trojan://x@$name.example:443#$name")

    @Test
    fun serverListIsSavedDecodedAndRemoved() {
        MmkvManager.removeAllServer()
        val a = MmkvManager.addServer(server("a"))
        val b = MmkvManager.addServer(server("b"))
        val c = MmkvManager.addServer(server("c"))
        // Guids come back in insertion order.
        assertEquals(listOf(a, b, c), MmkvManager.decodeServerList())
        assertEquals(server("b"), MmkvManager.decodeServerConfig(b))

        MmkvManager.encodeServerTestDelayMillis(b, 120L)
        // Reordering the list leaves b's stored delay attached to its guid.
        MmkvManager.saveServerList(listOf(c, b, a))
        assertEquals(listOf(c, b, a), MmkvManager.decodeServerList())
        assertEquals(120L, MmkvManager.decodeServerAffiliationInfo(b)?.testDelayMillis)
        // A server never tested has no affiliation info at all, so the result is null rather than
        // a zero delay.
        assertNull(MmkvManager.decodeServerAffiliationInfo(a))

        MmkvManager.removeServer(b)
        assertEquals(listOf(c, a), MmkvManager.decodeServerList())
        assertNull(MmkvManager.decodeServerConfig(b))
        assertNull(MmkvManager.decodeServerAffiliationInfo(b))

        // The return value is the number of servers removed, here the two that remain.
        assertEquals(2, MmkvManager.removeAllServer())
        assertTrue(MmkvManager.decodeServerList().isEmpty())
        assertNull(MmkvManager.decodeServerConfig(a))
    }
}
