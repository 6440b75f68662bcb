/*
 * Robolectric tests of app start-up and the launch screen, all reading the key-value store
 * returned by SettingsStore.getStorage. The first test only checks what creating the application
 * left in that store. The other two build WelcomeActivity through setup, so it is created, started
 * and resumed before any check. The "shownPrivacyScreen" flag picks the layout: unset gives the
 * accept button and no timer, while set gives the countdown bar whose maximum comes from
 * "splashDuration".
 */
package co.pelnovia.ui

import android.os.Looper
import android.widget.Button
import android.widget.ProgressBar
import app.settings.SettingsStore
import co.pelnovia.ApplicationLoader
import com.belvetec.ang.R
import com.google.firebase.messaging.FirebaseMessaging
import config.AppConstants
import java.time.Duration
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

/** The manifest's application starts, then the launcher screen. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    /**
     * A getter rather than a stored value, so each access calls getStorage again instead of
     * holding one result.
     */
    private val storage get() = SettingsStore.getStorage()

    @Test
    fun applicationStartsStoragePushAndNotificationSettings() {
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationLoader)
        // the first launch is counted and joins the "new" users' topic
        assertEquals(1, storage.decodeInt("appOpenedCounter", 0))
        // Only a positive value is required; the timestamp itself is not compared.
        assertTrue(storage.decodeLong("appOpenedTime") > 0)
        assertTrue(FirebaseMessaging.getInstance().h.joined.containsAll(listOf("all", "new", "adnotseen")))
        assertEquals(R.drawable.ic_stat_name, AppConstants.Icons.notificationIcon)
    }

    @Test
    fun firstRunShowsThePrivacyScreenAndRemembersTheAcceptance() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val accept = activity.findViewById<Button>(R.id.btnAccept)
        // The privacy layout has no timer bar, which is how the test tells it from the countdown
        // layout.
        assertNull(activity.findViewById(R.id.timerProgressBar))

        accept.performClick()
        assertTrue(storage.decodeBool("shownPrivacyScreen", false))
        // Once the flag is saved, the test expects the accept button to be disabled.
        assertFalse(accept.isEnabled)
    }

    @Test
    fun afterAcceptanceTheWelcomeScreenCountsDown() {
        storage.encode("shownPrivacyScreen", true)
        storage.encode("splashDuration", 20)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // With the flag preset, no accept button exists, so the countdown layout was chosen.
        assertNull(activity.findViewById(R.id.btnAccept))
        val timer = activity.findViewById<ProgressBar>(R.id.timerProgressBar)
        // The stored 20 becomes the bar's maximum. After 2 seconds of idling the progress reads 2
        // or 3, which shows one step per second.
        assertEquals(20, timer.max)

        // the bar shows the whole seconds gone (setup itself takes a few ms of the clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(timer.progress in 2..3)
        // with no ad targets the splash does not wait for an ad
        assertFalse(storage.decodeBool("showSplashOnly", true))
    }
}
