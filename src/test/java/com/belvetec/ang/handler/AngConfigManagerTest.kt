/*
 * Feeds newline-separated share links to importBatchConfig and reads the saved servers back
 * through MmkvManager. Each test starts from an empty server list. stored() follows the order
 * decodeServerList returns, so the assertions also fix the order in which imports are saved.
 */
package com.belvetec.ang.handler

import android.util.Base64
import co.bravatra.commonlib.AppContextProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppContextProvider::class)
class AngConfigManagerTest {
    /**
     * NO_WRAP keeps the encoded text on one line; a line break inside it would split the link
     * across lines of the batch text.
     */
    private fun b64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    /**
     * The !! requires that every listed guid has a stored config.
     */
    private fun stored() = MmkvManager.decodeServerList().map { MmkvManager.decodeServerConfig(it)!! }

    @Before
    fun clear() {
        MmkvManager.removeAllServer()
    }

    @Test
    fun importsEachReadableShareLinkAndSkipsTheRest() {
        val vmess = "vmess://" + b64("""{"v":"2","ps":"Frankfurt","add":"de.example.org","port":"443","id":"a"}""")
        val vless = "vless://uuid@[2001:db8::1]:8443?security=tls&path=/a@b#Tokyo%201"
        val ssModern = "ss://" + b64("aes-256-gcm:pass") + "@ss.example.org:8388/?plugin=x#Paris"
        val ssLegacy = "ss://" + b64("aes-256-gcm:p@ss@10.0.0.2:8389") + "#Old"
        val text = listOf(
            vmess, "  $vless  ", "", "trojan://secret@tr.example.org#NoPort",
            "vless://uuid@host:99999#BadPort", "http://not.a.server:80", ssModern, ssLegacy,
        ).joinToString("\n")

        // Eight lines go in and four are kept: the vmess, the vless and both ss forms. Dropped are
        // the blank line, the trojan link without a port, the port 99999 (above 65535) and the
        // http scheme.
        assertEquals(4, AngConfigManager.importBatchConfig(text, "sub1", true))

        val servers = stored()
        assertEquals(listOf("vmess", "vless", "ss", "ss"), servers.map { it.configType })
        // "Tokyo%201" is stored percent-decoded as "Tokyo 1".
        assertEquals(listOf("Frankfurt", "Tokyo 1", "Paris", "Old"), servers.map { it.remarks })
        // The bracketed IPv6 host is stored without brackets. The legacy ss link encodes
        // method:password@host:port as a whole and yields the same fields as the modern form.
        assertEquals(listOf("de.example.org", "2001:db8::1", "ss.example.org", "10.0.0.2"), servers.map { it.address })
        assertEquals(listOf(443, 8443, 8388, 8389), servers.map { it.port })
        assertEquals(vmess, servers[0].link)
        // The stored link is the trimmed input line, not text rebuilt from the parsed fields.
        assertEquals(vless, servers[1].link)
        assertEquals("sub1", servers[0].subscriptionId)
    }

    @Test
    fun importWithoutAppendReplacesOnlyThatSubscription() {
        AngConfigManager.importBatchConfig("trojan://a@one.example:1#one", "subA", true)
        AngConfigManager.importBatchConfig("trojan://a@two.example:2#two", "subB", true)

        // Append false for subA drops subA's "one" but keeps subB's "two", and the new server is
        // stored after the kept one.
        assertEquals(1, AngConfigManager.importBatchConfig("trojan://a@three.example:3#three", "subA", false))

        assertEquals(listOf("two", "three"), stored().map { it.remarks })
        // Null text imports nothing and, despite append false, leaves subA's "three" in place.
        assertEquals(0, AngConfigManager.importBatchConfig(null, "subA", false))
        assertEquals(2, stored().size)
    }
}
