/*
 * Tests ConnectedActivity's countdown, native ad binding and chain of full-screen ad steps, and
 * when it stops the VPN service. setUp clears the ad singletons, stores ad keys and targets for
 * "connected_activity", and starts the ads from a splash activity, as the app does before this
 * screen. open() then builds the screen and runs the main looper until idle. The tests read the
 * activity's jobs (steps still running) and successJobs (steps that finished with a loaded ad).
 * They move the paused looper clock to drive the timer and use disconnected() to see whether
 * V2RayVpnService was stopped. MobileAds.loadFails makes every ad load fail and is reset after
 * each test.
 */
package co.pelnovia.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.settings.SettingsStore
import cache.CacheControl
import co.bravatra.commonlib.AppContextProvider
import co.bravatra.commonlib.admob.AdmobController
import co.bravatra.commonlib.admob.InterstitialManager
import co.bravatra.commonlib.admob.RewardedAdManager
import co.bravatra.commonlib.admob.models.CountItem
import com.belvetec.ang.databinding.ActivityConnectedBinding
import com.belvetec.ang.service.V2RayVpnService
import com.belvetec.ang.ui.BaseActivity
import com.belvetec.ang.ui.MainActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppContextProvider::class)
class ConnectedActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage get() = SettingsStore.getStorage()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Kept so the last test can destroy it before opening the main screen. Its activity is the one
     * the ads are started with.
     */
    private lateinit var splash: ActivityController<BaseActivity>

    @Before
    fun setUp() {
        // Every ad singleton is cleared before keys and targets are stored again, so none carries
        // ads or state from an earlier test.
        AdmobController.instance = null
        InterstitialManager.instance = null
        InterstitialManager.nativeInstance = null
        RewardedAdManager.instance = null
        RewardedAdManager.rewardedInterstitialInstance = null
        // the ad units and placements the remote config turns on, then the ads start as the splash starts them
        AdmobController.getInstance().setAdmobKeys("{\"interstitial\": \"i\", \"native\": \"n\", \"rewarded\": \"r\", \"rewarded_interstitial\": \"ri\"}")
        AdmobController.saveInterstitialTargets(arrayListOf(CountItem(1, "connected_activity")))
        AdmobController.saveRewardedTargets(arrayListOf(CountItem(1, "connected_activity")))
        splash = Robolectric.buildActivity(BaseActivity::class.java).setup()
        // Running the looper afterwards lets the loads queued by init complete before any test
        // opens the screen.
        AdmobController.getInstance().init(false, splash.get(), null, null)
        looper.idle()
    }

    @After
    fun tearDown() {
        // loadFails is static, so leaving it set would make every later test's ads fail.
        MobileAds.loadFails = false
    }

    private fun open(): ActivityController<ConnectedActivity> {
        // setup() runs create, start and resume, and idle() then runs whatever those posted to the
        // main looper, including the native ad load.
        val controller = Robolectric.buildActivity(ConnectedActivity::class.java).setup()
        looper.idle()
        return controller
    }

    /**
     * Binds to the first child of the content frame, the layout the activity inflated, so tests
     * read the same views it uses.
     */
    private fun ConnectedActivity.views() = ActivityConnectedBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /** Whether the VPN service was stopped since the last call. */
    private fun disconnected(): Boolean {
        // Keeps calling nextStoppedService until it returns null, even after a match. That empties
        // the queue, so the next call only sees later stops.
        var stopped = false
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: return stopped
            stopped = stopped || intent.component!!.className == V2RayVpnService::class.java.name
        }
    }

    @Test
    fun everyAdLoadsThenTheScreenFinishesConnected() {
        // Stop-on-fail is turned on here too, to show that a run in which every step loads does
        // not stop the VPN even with it set.
        storage.encode("connectedActivityStopOnFail", true)
        val controller = open()
        val activity = controller.get()
        val views = activity.views()
        val timer = views.timerProgressBar
        assertEquals(20, timer.max)
        // The label shows max minus progress: with progress 0 it reads "20", and after the
        // one-second step below, progress 1 and "19".
        val shown = timer.progress
        assertEquals((20 - shown).toString(), views.txtTimer.text.toString())

        // the native ad fills the assets, which sit inside the NativeAdView and are registered with it
        assertEquals(View.VISIBLE, views.nativePlaceLayout.visibility)
        assertEquals("Stand-in ad", views.txtTitle.text.toString())
        assertEquals("An ad from the stand-in ads SDK.", views.txtDescription.text.toString())
        assertEquals("Open", views.btnSeeAd.text.toString())
        val adView = views.nativePlaceLayout.parent as NativeAdView
        assertSame(views.txtTitle, adView.headlineView)
        assertSame(views.txtDescription, adView.bodyView)
        assertSame(views.image, adView.imageView)
        assertSame(views.btnSeeAd, adView.callToActionView)
        // The "app_on_start" cache entry is not expired once the screen has opened.
        assertFalse(CacheControl.getInstance().isExpired("app_on_start"))

        // a second on: rewarded, rewarded interstitial, interstitial, each loaded and dismissed
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("reward", "interstitial_reward", "interstitial"), activity.successJobs)
        assertTrue(activity.jobs.isEmpty())
        assertTrue(activity.isFinishing)
        assertEquals(shown + 1, timer.progress)
        assertEquals((20 - shown - 1).toString(), views.txtTimer.text.toString())
        // Destroying the screen after a successful chain leaves the VPN running.
        controller.pause().stop().destroy()
        assertFalse(disconnected())
    }

    @Test
    fun failedChainDisconnectsWhenStopOnFailIsSet() {
        storage.encode("connectedActivityStopOnFail", true)
        // With every load failing, the native ad layout stays hidden and no step reaches
        // successJobs.
        MobileAds.loadFails = true
        val activity = open().get()
        assertEquals(View.GONE, activity.views().nativePlaceLayout.visibility)

        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(activity.successJobs.isEmpty())
        assertTrue(activity.isFinishing)
        assertTrue(disconnected())
    }

    @Test
    fun countdownEndingWithStepsPendingClosesAndDisconnectsOnlyWithoutALoadedAd() {
        storage.encode("connectedActivityStopOnFail", true)
        // The countdown is three seconds. A job is added that nothing removes, so the time limit,
        // not the ad steps, ends the screen.
        storage.encode("connectedActivityDuration", 3)
        // Each pass opens a fresh activity. Because disconnected() drains the stop queue, the
        // second pass sees only its own stop. The VPN is stopped only in the pass where loads
        // fail.
        for (fails in listOf(true, false)) {
            MobileAds.loadFails = fails
            val activity = open().get()
            // a step still running when the time runs out (the stand-in ads end theirs at once)
            activity.jobs.add("slow_ad")
            looper.idleFor(Duration.ofSeconds(1))
            assertFalse(activity.isFinishing)

            looper.idleFor(Duration.ofSeconds(2))
            assertEquals(listOf("slow_ad"), activity.jobs)
            assertTrue(activity.isFinishing)
            assertEquals(fails, disconnected())
        }
    }

    @Test
    fun leavingWhileStepsArePendingAndNoAdLoadedDisconnects() {
        val controller = open()
        val activity = controller.get()
        // up to the start of the ad steps: the rewarded ad has not answered yet
        while (activity.jobs.isEmpty() && !looper.nextScheduledTaskTime.isZero) looper.runOneTask()
        // Three pending steps, one for each full-screen ad: reward, interstitial_reward and
        // interstitial.
        assertEquals(3, activity.jobs.size)
        assertTrue(activity.successJobs.isEmpty())

        // Stop-on-fail is not set in this test, so disconnecting on pause with no loaded ad does
        // not depend on that flag.
        controller.pause()
        assertTrue(disconnected())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun connectFromTheMainScreenBindsTheNativeAdOnTheScreenInFront() {
        // The splash is destroyed first, so MainActivity is the screen in front when the native ad
        // is bound.
        splash.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setPackage keeps the broadcast inside the app. EXTRA_RUNNING true reports the VPN as up,
        // which makes MainActivity start the screen read back from its nextStartedActivity.
        app.sendBroadcast(Intent(V2RayVpnService.ACTION_STATE).setPackage(app.packageName).putExtra(V2RayVpnService.EXTRA_RUNNING, true))
        looper.idle()
        val activity = Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        looper.idle()
        assertEquals(View.VISIBLE, activity.views().nativePlaceLayout.visibility)
    }
}
