/*
 * Checks the settings layer under Robolectric: how SettingsStore reads the API URL and ad options
 * from its key-value storage, and how AppConfig derives its endpoint paths and signals a domain
 * change to observers. It also covers three helpers: the disk cache supplier, the splash countdown
 * and CacheControl expiry. The storage property fetches the store on every access, so each test
 * uses the same store as the code under test.
 */
package app.settings

import android.os.Looper
import cache.CacheControl
import co.bravatra.commonlib.AppContextProvider
import diskcache.CacheHandle
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppContextProvider::class)
class SettingsTest {
    private val storage get() = SettingsStore.getStorage()

    @Test
    fun apiUrlIsTheStoredPlainUrlLessOneTrailingSlash() {
        storage.encode("apiUrl", "http://127.0.0.1:8080/")
        // Only one trailing slash is removed: a single slash leaves the bare host, and a double
        // slash leaves one slash behind.
        assertEquals("http://127.0.0.1:8080", SettingsStore.getApiUrl())
        storage.encode("apiUrl", "http://api.test//")
        assertEquals("http://api.test/", SettingsStore.getApiUrl())
        // a value that does not decrypt is used as it is
        assertEquals("not-encrypted", SettingsStore.resolveUrl("not-encrypted"))
    }

    @Test
    fun refreshDerivesTheApiPathsAndSignalsTheChange() {
        val changes = mutableListOf<Boolean>()
        AppConfig.domainChanged.value.observeForever { changes.add(it) }
        storage.encode("apiUrl", "http://api.test/")
        // refresh rebuilds every path from apiUrl by adding api/ after the slash, and the observer
        // receives exactly one true for one refresh.
        AppConfig.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://api.test/api/", AppConfig.baseUrl)
        assertEquals("http://api.test/api/setting", AppConfig.settingUrl)
        assertEquals("http://api.test/api/integrity", AppConfig.integrityUrl)
        assertEquals("http://api.test/api/protocols", AppConfig.protocolsPath)
        assertEquals(listOf(true), changes)

        // a new address from another thread (a push message, the remote config) reaches the observer too
        storage.encode("apiUrl", "http://other.test")
        // setValue on LiveData throws off the main thread, so this passing means the signal is
        // posted and then delivered by the looper idle. The stored URL has no trailing slash, yet
        // it still gains one before api.
        val thread = Thread { AppConfig.refresh() }
        thread.start()
        thread.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://other.test/api/integrity", AppConfig.integrityUrl)
        assertEquals(listOf(true, true), changes)
    }

    @Test
    fun diskCacheHandleCarriesTheSizedCache() {
        // LazySupplier(23) is expected to yield a CacheHandle whose disk cache lives in a
        // coil3_disk_cache directory, with a maximum size between 10 MiB and 250 MiB.
        val cache = (LazySupplier(23).invoke() as CacheHandle).cache
        assertEquals("coil3_disk_cache", cache.directory.toFile().name)
        assertTrue(cache.maxSize in 10485760L..262144000L)
    }

    @Test
    fun adDisplayStrategyAndSplashOnlySwitch() {
        // With nothing stored, the strategy defaults to splash_only.
        assertEquals("splash_only", SettingsStore.getAdDisplayStrategy())
        storage.encode("adDisplayStrategy", "show_side_when_splash_failed")
        assertEquals("show_side_when_splash_failed", SettingsStore.getAdDisplayStrategy())

        SettingsStore.setShowSplashOnly(true)
        assertTrue(storage.decodeBool("showSplashOnly", false))
        SettingsStore.setShowSplashOnly(false)
        assertFalse(storage.decodeBool("showSplashOnly", true))
    }

    @Test
    fun countdownTicksWholeSecondsAndEndsOnZero() {
        val seconds = mutableListOf<Int>()
        // 3000 ms counts down as 3, 2, 1 and then a final 0 on finish, and four seconds of looper
        // time covers the whole run.
        SplashCountdownTimer(3000L) { seconds.add(it) }.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf(3, 2, 1, 0), seconds)
    }

    @Test
    fun cacheControlKeepsAKeyFreshUntilItsExpiry() {
        val cache = CacheControl.getInstance()
        assertTrue(cache.isExpired("get_setting"))
        cache.setExpiry("get_setting", Calendar.MINUTE, 1)
        assertFalse(cache.isExpired("get_setting"))
        // A negative millisecond offset puts the expiry just behind now, so the key reads as
        // expired again; a key that was never set starts out expired.
        cache.setExpiry("get_setting", Calendar.MILLISECOND, -1)
        assertTrue(cache.isExpired("get_setting"))
    }
}
