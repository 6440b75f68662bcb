/*
 * Robolectric tests of MainActivity's state display against the VPN service, with one stored
 * server added before each test. open passes the "btnUi" extra in the launch intent, and the
 * screen opens connected or not connected accordingly, unless the shared core already runs. After
 * that, the display follows ACTION_STATE broadcasts carrying EXTRA_RUNNING. Other tests cover the
 * sponsor card read from the "sponsor" key, the connection timer text, and showUpdateDialog's two
 * button layouts.
 */
package com.belvetec.ang.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.settings.SettingsStore
import co.bravatra.commonlib.AppContextProvider
import co.pelnovia.ui.ConnectedActivity
import com.belvetec.ang.R
import com.belvetec.ang.dto.ServerProfile
import com.belvetec.ang.handler.MmkvManager
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.service.V2RayVpnService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = AppContextProvider::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The extra must be in the intent given to buildActivity, since setup starts the activity
     * immediately.
     */
    private fun open(btnUi: Boolean) = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("btnUi", btnUi),
    ).setup().get()

    @Before
    fun setUp() {
        MmkvManager.removeAllServer()
        // The remarks "Frankfurt" are what txtServerName is expected to show.
        MmkvManager.addServer(ServerProfile("vless", "Frankfurt", "de.example", 443, "vless://u@de.example:443#Frankfurt"))
    }

    @Test
    fun opensWithTheSplashStateAndFollowsTheService() {
        val activity = open(true)
        assertEquals("Frankfurt", activity.binding.txtServerName.text.toString())
        // btnUi true makes the screen read connected even though no service was started.
        assertEquals(app.getString(R.string.main_state_connected), activity.binding.tvTestState.text.toString())

        // the connect button of a connected screen stops the service, which reports it
        activity.binding.btnConnect.performClick()
        assertEquals(V2RayVpnService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // No service runs here, so the test sends the state broadcast itself, with running false.
        app.sendBroadcast(Intent(V2RayVpnService.ACTION_STATE).setPackage(app.packageName).putExtra(V2RayVpnService.EXTRA_RUNNING, false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.main_state_not_connected), activity.binding.tvTestState.text.toString())
        // On disconnect the timer text returns to zero hours, minutes and seconds.
        assertEquals("00:00:00", activity.binding.txtTime.text.toString())
    }

    @Test
    fun opensDisconnectedAndConnectStartsTheServiceOnceVpnIsAllowed() {
        val activity = open(false)
        assertEquals(app.getString(R.string.main_state_not_connected), activity.binding.tvTestState.text.toString())

        activity.binding.btnConnect.performClick()
        // The tap first asks for a result from the permission intent, and no service starts before
        // the reply.
        val permission = shadowOf(activity).nextStartedActivityForResult
        assertNull(shadowOf(app).nextStartedService)
        // Replying RESULT_OK to that same intent lets the activity go on and start the service.
        shadowOf(activity).receiveResult(permission.intent, Activity.RESULT_OK, null)
        assertEquals(V2RayVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // the service reports the connection: the connected screen opens for its ads
        shadowOf(activity).clearNextStartedActivities()
        app.sendBroadcast(Intent(V2RayVpnService.ACTION_STATE).setPackage(app.packageName).putExtra(V2RayVpnService.EXTRA_RUNNING, true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun opensConnectedWhileTheServiceRunsWhateverTheExtra() {
        // Starting the shared core directly makes the activity open as connected even with btnUi
        // false. The finally block stops the core so the other tests see it stopped.
        V2RayServiceManager.core.start("vless://u@de.example:443#Frankfurt")
        try {
            val activity = open(false)
            assertEquals(app.getString(R.string.main_state_connected), activity.binding.tvTestState.text.toString())
            activity.binding.btnConnect.performClick()
            assertEquals(V2RayVpnService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        } finally {
            V2RayServiceManager.core.stop()
        }
    }

    @Test
    fun storedSponsorFillsTheCardAndOpensItsLinkNoneHidesIt() {
        // With nothing stored under "sponsor", the card is hidden.
        assertEquals(View.GONE, open(false).binding.includeSponsor.root.visibility)

        SettingsStore.getStorage().encode("sponsor", "{\"label\":\"Ad\",\"title\":\"Fast VPN\",\"description\":\"Try it\",\"url\":\"https://sponsor.example\"}")
        val activity = open(false)
        val card = activity.binding.includeSponsor
        assertEquals(View.VISIBLE, card.root.visibility)
        assertEquals(listOf("Ad", "Fast VPN", "Try it"), listOf(card.txtLabel, card.txtTitle, card.txtDescription).map { it.text.toString() })
        card.btnSee.performClick()
        // The see button opens an activity whose data is the stored url.
        assertEquals("https://sponsor.example", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun connectionTimerShowsTheTimeSinceConnecting() {
        val activity = open(false)
        // 3,723,000 ms back is 3,723 s, which is 1 h 2 min 3 s, shown as "01:02:03". run is called
        // directly, and the idle applies the text update it posts.
        ConnectionTimerTask(activity, System.currentTimeMillis() - 3_723_000L).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01:02:03", activity.binding.txtTime.text.toString())
    }

    /**
     * A local type handed to showUpdateDialog with version, text, force flag and link.
     */
    private class Update(val version: Int, val text: String, val force: Boolean, val url: String)

    @Test
    fun updateDialogShowsTheTextAndUpdateOpensTheUrl() {
        val activity = open(false)
        MainActivity.showUpdateDialog(activity, Update(1005400, "New servers", false, "https://update.example/app"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("New servers", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        /**
         * A non-forced update also shows a negative button.
         */
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://update.example/app", opened.dataString)

        MainActivity.showUpdateDialog(activity, Update(1005400, "Required", true, "https://update.example/app"))
        val forced = ShadowDialog.getLatestDialog() as AlertDialog
        /**
         * force true hides the negative button, leaving only the update choice.
         */
        assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        // with no app for the link the tap leaves the app running
        shadowOf(activity.application).checkActivities(true)
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
    }
}
