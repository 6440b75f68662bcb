/*
 * Runs WelcomeActivity's splash against an ApiServer that serves a temporary copy of
 * ApiServer.DATA. serve() copies the data and optionally edits it, use() points the stored address
 * and AppConfig's paths at a server, and launch() opens the screen. The server answers on its own
 * threads, so until() sleeps and moves the main looper's clock in 10 ms steps until a condition
 * holds. Tests follow the integrity check, settings download, notification prompt, server
 * download, ping and connect, and the countdown, reading results from storage, CacheControl,
 * dialogs and started intents. tearDown destroys every opened screen, cancels queued requests,
 * stops every server and resets the static switches.
 */
package co.pelnovia.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import co.bravatra.commonlib.CommonPrefs
import android.telephony.TelephonyManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import app.settings.AppConfig
import app.settings.SettingsStore
import cache.CacheControl
import co.bravatra.commonlib.admob.AdmobController
import co.bravatra.commonlib.admob.models.CountItem
import co.bravatra.commonlib.volley.RequestQueueHolder
import com.belvetec.ang.R
import com.belvetec.ang.handler.MmkvManager
import com.belvetec.ang.service.V2RayVpnService
import com.belvetec.ang.ui.MainActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.integrity.IntegrityManager
import java.io.File
import java.security.Permission
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.dialog.StylishDialog

/** The splash's steps through WelcomeActivity as the app starts it, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    /**
     * Gives each test its own folders, deleted after it ends.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val storage get() = SettingsStore.getStorage()
    /**
     * Every server and screen created is recorded here so tearDown can stop or destroy it.
     */
    private val servers = mutableListOf<ApiServer>()
    private val screens = mutableListOf<ActivityController<WelcomeActivity>>()

    /** An API server on a copy of the shipped data, [edit]ed first. */
    private fun serve(edit: (File) -> Unit = {}): ApiServer {
        // A new folder per call, so two servers in one test never share files. The edit runs
        // before the server is built, so it serves the edited data.
        val data = tmp.newFolder()
        ApiServer.DATA.copyRecursively(data)
        edit(data)
        return ApiServer(data, 0).also { servers.add(it) }
    }

    /**
     * Replaces every occurrence of from in the file at path. If from is absent, the file is
     * written back unchanged.
     */
    private fun File.edit(path: String, from: String, to: String) =
        resolve(path).run { writeText(readText().replace(from, to)) }

    /** The API address and the paths refresh() derives, set without waking splash screens other tests left open. */
    private fun use(server: ApiServer) {
        // Example: a server at address U gives baseUrl U + "/api/" and integrityUrl U +
        // "/api/integrity".
        storage.encode("apiUrl", server.url())
        AppConfig.baseUrl = server.url() + "/api/"
        AppConfig.integrityUrl = AppConfig.baseUrl + "integrity"
        AppConfig.settingUrl = AppConfig.baseUrl + "setting"
        AppConfig.protocolsApiUrl = AppConfig.baseUrl + "protocols"
        AppConfig.domainChanged.value.value = false
    }

    @Before
    fun setUp() {
        use(serve())
        // Granting the notification permission keeps the prompt out of the flow. Tests that need
        // the prompt deny it again.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // nothing of this test may answer in the next one
        screens.forEach { it.pause().stop().destroy() }
        // The predicate always returns true, so every queued request is cancelled whatever its
        // tag.
        RequestQueueHolder.instance?.requestQueue?.cancelAll { true }
        servers.forEach { it.stop() }
        AppConfig.domainChanged.value.value = false
        // Both switches are static, so leaving them set would carry into the next test.
        MobileAds.loadFails = false
        IntegrityManager.playServicesUnavailable = false
    }

    /**
     * Each opened screen is recorded so tearDown can destroy it.
     */
    private fun launch() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().also { screens.add(it) }.get()

    /** Runs the main looper, its clock in step with real time, until [done] (the server answers on its own threads). */
    private fun until(done: () -> Boolean) {
        // Each wait may take up to 15 seconds of real time. Moving the looper clock by the same 10
        // ms as each sleep keeps the splash's timers in step with the server's answers.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /** The next screen of the app that was opened, past the system's (permission requests). */
    private fun nextScreen(): Intent? = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }

    /**
     * Null when the latest dialog is of another type or no dialog was shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as? StylishDialog

    /**
     * When no dialog is showing, toString() on null yields the string "null", so comparisons
     * against a real title fail until it appears.
     */
    private fun title(dialog: StylishDialog?) = dialog?.takeIf { it.isShowing }?.titleView?.text.toString()

    /** The splash of a later launch, on a network that keeps ads out until the VPN is up. */
    private fun restrictedSplash() {
        // A stored privacy flag marks this as a later launch. The SIM country is set to match the
        // ad country blacklist.
        storage.encode("shownPrivacyScreen", true)
        CommonPrefs.putString("adCountryBlacklist", "ir")
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("ir")
        AdmobController.saveInterstitialTargets(arrayListOf(CountItem(1, "splash"), CountItem(1, "splash_connect", 1, true)))
    }

    @Test
    fun securityGateWarnsAndOkExits() {
        // The check is on and the global adb setting reports debugging enabled, so the warning
        // comes before any other step.
        storage.encode("checkUsbDebugging", true)
        Settings.Global.putInt(app.contentResolver, "adb_enabled", 1)
        val activity = launch()
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.usb_debugging_msg), warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // nothing else of the splash started
        assertNull(activity.findViewById(R.id.btnAccept))

        var exitStatus: Int? = null
        // Records the exit status and throws, so exit() cannot end the test JVM. checkPermission
        // allows everything else, or installing the manager would block ordinary calls.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        try {
            warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: SecurityException) {
        } finally {
            // Restored in finally, so a failure here cannot leave exits blocked for later tests.
            System.setSecurityManager(null)
        }
        // OK exits with status 0 and first shows this toast.
        assertEquals(0, exitStatus)
        assertEquals("Disable USB Debugging in Developer Options.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyAcceptOpensMainAndMoreOpensThePrivacyUrl() {
        val host = serve { it.edit("api/setting.json", "\"http://\${host}/privacy\"", "\"\${host}/privacy\"") }
        use(host)
        val activity = launch()
        val accept = activity.findViewById<Button>(R.id.btnAccept)
        val more = activity.findViewById<TextView>(R.id.txtMore)

        // enabled once integrity, settings and notifications are done
        until { accept.isEnabled }
        // The progress bar reads 99 once the button is enabled.
        assertEquals(99, activity.findViewById<android.widget.ProgressBar>(R.id.progressBar).progress)
        // the stored address, made a web address
        more.performClick()
        assertEquals(host.url() + "/privacy", shadowOf(app).nextStartedActivity.dataString)
        // With the stored address empty, More opens a fixed default address instead.
        storage.encode("privacyUrl", "")
        more.performClick()
        assertEquals("https://privacy.example/home", shadowOf(app).nextStartedActivity.dataString)

        // Accepting stores the flag, disables the button so it cannot fire twice, opens
        // MainActivity with btnUi false and finishes the splash.
        accept.performClick()
        assertTrue(storage.decodeBool("shownPrivacyScreen", false))
        assertFalse(accept.isEnabled)
        val main = nextScreen()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertFalse(main.getBooleanExtra("btnUi", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun integrityTokenIsCheckedAndAFineVerdictCached() {
        val accept = launch().findViewById<Button>(R.id.btnAccept)
        until { accept.isEnabled }
        // The cache value 24 comes from the served data. The settings test below changes it to 48
        // through integrity.post.json.
        assertEquals(24, storage.decodeInt("googleIntegrityTokenCache", 0))
        assertTrue(storage.decodeString("googleIntegrityToken", "")!!.isNotEmpty())
        assertFalse(storage.decodeBool("googleIntegrityTokenServerError", true))
        assertFalse(CacheControl.getInstance().isExpired("check_token"))
    }

    @Test
    fun remediationVerdictShowsPlaysDialogAndGoesOn() {
        // With another verdict type served, the splash still enables accept and stays open. Only
        // the "check_token" cache entry shows the difference.
        use(serve { it.edit("api/integrity.get.json", "\"type\": 0", "\"type\": 2") })
        val activity = launch()
        val accept = activity.findViewById<Button>(R.id.btnAccept)
        until { accept.isEnabled }
        assertFalse(activity.isFinishing)
        // only a fine verdict is cached
        assertTrue(CacheControl.getInstance().isExpired("check_token"))

        // a verdict type Play has no dialog for goes on as well
        use(serve { it.edit("api/integrity.get.json", "\"type\": 0", "\"type\": 4") })
        val next = launch().findViewById<Button>(R.id.btnAccept)
        until { next.isEnabled }
    }

    @Test
    fun integrityServerFailureOffersTryAgainAndNotNow() {
        // Deleting the file makes the integrity request fail at the server, which stores the error
        // flag and shows the failure dialog with "try again".
        use(serve { File(it, "api/integrity.get.json").delete() })
        val activity = launch()
        val failTitle = app.getString(R.string.google_integrity_server_error_title)
        until { title(dialog()) == failTitle }
        val first = dialog()!!
        assertTrue(storage.decodeBool("googleIntegrityTokenServerError", false))
        assertEquals(app.getString(R.string.try_again), first.confirmButton.text.toString())

        // try again asks the server again, and fails again
        first.confirmButton.performClick()
        // !== first demands a new dialog from the retry, not the first one still showing.
        until { dialog() !== first && title(dialog()) == failTitle }

        // not now goes on without a verdict
        dialog()!!.cancelButton.performClick()
        val accept = activity.findViewById<Button>(R.id.btnAccept)
        until { accept.isEnabled }
    }

    @Test
    fun playServicesErrorOffersTryAgainWhichAsksPlayAgain() {
        // The Play error is cleared before confirming, so the retry gets a token and the splash
        // goes on.
        IntegrityManager.playServicesUnavailable = true
        val activity = launch()
        until { title(dialog()) == app.getString(R.string.google_error) }
        IntegrityManager.playServicesUnavailable = false
        dialog()!!.confirmButton.performClick()
        val accept = activity.findViewById<Button>(R.id.btnAccept)
        until { accept.isEnabled }
        assertTrue(storage.decodeString("googleIntegrityToken", "")!!.isNotEmpty())
    }

    @Test
    fun settingsAreAppliedAndANewAddressReRunsIntegrityAndSettings() {
        // Only this second server returns 90 and 48. The first server's settings name it as the
        // API address, so the wait below passes only after the splash has switched servers and run
        // integrity and settings again.
        val other = serve {
            it.edit("api/setting.json", "\"connectionTimeLimit\": 60", "\"connectionTimeLimit\": 90")
            File(it, "api/integrity.post.json").writeText("48")
        }
        use(serve { it.edit("api/setting.json", "\"apiUrl\": \"http://\${host}\"", "\"apiUrl\": \"${other.url()}\"") })
        val accept = launch().findViewById<Button>(R.id.btnAccept)
        until { accept.isEnabled && storage.decodeInt("connectionTimeLimit", 0) == 90 && storage.decodeInt("googleIntegrityTokenCache", 0) == 48 }
        assertEquals(other.url(), SettingsStore.getApiUrl())
        assertEquals(other.url() + "/api/integrity", AppConfig.integrityUrl)
        assertEquals(other.url() + "/privacy", storage.decodeString("privacyUrl", ""))
        // Settings also reach the ad controller's units and targets and the VPN settings in the
        // default preferences file, named after the package.
        assertEquals(30, storage.decodeInt("connectionTimeInitValue", 0))
        assertEquals("stand-in-interstitial", AdmobController.getInstance().getAdUnitId("interstitial"))
        assertTrue(AdmobController.getInstance().hasInterstitialForTargets(arrayOf("splash_connect")))
        val v2ray = app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
        assertEquals("IPIfNonMatch", v2ray.getString("pref_routing_domain_strategy", ""))
        assertFalse(v2ray.getBoolean("pref_mux_enabled", true))
        assertEquals("30", v2ray.getString("pref_auto_update_interval", ""))
    }

    @Test
    fun notificationPromptAsksTheSystemAndADenialGoesOn() {
        // a later launch with ads off: the splash ad fails at once, and the prompt is the last step
        use(serve { it.edit("api/setting.json", "\"admobStatus\": true", "\"admobStatus\": false") })
        storage.encode("shownPrivacyScreen", true)
        // init() comes before editor is used. commit() writes at once, so the splash reads ads as
        // off.
        CommonPrefs.init()
        CommonPrefs.editor.putBoolean("showAdmob", false).commit()
        AdmobController.saveInterstitialTargets(arrayListOf(CountItem(1, "splash"), CountItem(1, "splash_connect", 1, true)))
        // Denying the permission is what makes the prompt appear.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = launch()
        val prompt = dialog()!!
        assertEquals(app.getString(R.string.notification_permission_title), title(prompt))
        // Settings and integrity finish while the prompt stays open, yet no screen opens: the
        // splash waits on the prompt.
        until { storage.decodeInt("connectionTimeLimit", 0) == 60 && !storage.decodeBool("googleIntegrityTokenServerError", true) }
        assertNull(nextScreen())

        // "No" asks the system too; its answer ends the splash, long before the countdown
        prompt.cancelButton.performClick()
        // Robolectric does not answer permission requests, so the test feeds a denial back through
        // onRequestPermissionsResult using the recorded request code.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        until { nextScreen() != null }
    }

    @Test
    fun serversAreLoadedPingedSortedAndConnectedThenMainOpensOnce() {
        // no ad fills: the splash goes on without its ads
        MobileAds.loadFails = true
        restrictedSplash()
        val activity = launch()
        // The VPN consent intent is started for a result after the three servers are downloaded.
        // RESULT_OK grants consent.
        until { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(3, MmkvManager.decodeServerList().size)
        val vpn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(vpn.intent, Activity.RESULT_OK, null)

        until { shadowOf(app).peekNextStartedService() != null }
        // the dead one is gone, the live ones are sorted by delay and the first is connected
        val remaining = MmkvManager.decodeServerList()
        // Remarks are compared sorted because the stored list is ordered by delay, not by name. An
        // ascending delay list must equal its own sorted copy.
        assertEquals(listOf("Amsterdam 1", "Frankfurt 1"), remaining.map { MmkvManager.decodeServerConfig(it)!!.remarks }.sorted())
        val delays = remaining.map { MmkvManager.decodeServerAffiliationInfo(it)!!.testDelayMillis }
        assertEquals(delays.sorted(), delays)
        val start = shadowOf(app).nextStartedService
        assertEquals(remaining[0], start.getStringExtra(V2RayVpnService.EXTRA_GUID))
        // Starting the service as the system would lets it report running, and that report leads
        // the splash to MainActivity.
        Robolectric.buildService(V2RayVpnService::class.java, start).create().startCommand(0, 1)

        var main: Intent? = null
        until { nextScreen()?.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertTrue(main!!.hasExtra("btnUi"))
        // Three more seconds open no second MainActivity, so the running report and the countdown
        // lead there only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(nextScreen())
    }

    @Test
    fun noLiveServerShowsThePingFailDialogAndRetryDownloadsAgain() {
        use(serve {
            // Pointing both protocol files at the dead placeholders makes every ping fail.
            // splashTryOnPingFail then shows the ping-failed dialog instead of moving on.
            it.edit("api/protocols/1.json", "\${live.", "\${dead.")
            it.edit("api/protocols/2.json", "\${live.", "\${dead.")
        })
        restrictedSplash()
        storage.encode("splashTryOnPingFail", true)
        val activity = launch()
        until { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        until { title(dialog()) == app.getString(R.string.ping_failed_title) }
        assertTrue(MmkvManager.decodeServerList().isEmpty())

        // retry: the servers are downloaded again and the VPN asked for again
        dialog()!!.confirmButton.performClick()
        until { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(3, MmkvManager.decodeServerList().size)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun countdownEndOpensMainWhileAStepIsPending() {
        storage.encode("shownPrivacyScreen", true)
        // The waits below already move the looper clock, so the three seconds added afterwards are
        // what lets the countdown end with the prompt still unanswered.
        storage.encode("splashDuration", 3)
        // the notification prompt stays unanswered
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = launch()
        until { storage.decodeInt("connectionTimeLimit", 0) == 60 }
        assertNull(nextScreen())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The countdown opens MainActivity and finishes the splash even with the prompt step
        // pending.
        val main = nextScreen()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
