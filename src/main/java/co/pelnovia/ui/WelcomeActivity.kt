/*
 * Runs the launch screen as a countdown of pending job keys. Each background step removes its key
 * through startActivity(String): the integrity verdict, remote settings, notification permission,
 * optional privacy acceptance, the splash ad and the connect-ad preload. When the list is empty,
 * or the splash timer runs out, MainActivity opens with the btnUi flag and this activity finishes.
 * onCreate first runs the device checks, then picks the privacy or splash layout and fires
 * independent chains whose results may arrive in any order: getIntegritySetting →
 * getIntegrityToken → checkIntegrityToken for integrity, and getAppSetting for app, ad and V2Ray
 * preferences. On the splash layout, preparingInitAd decides whether to show an ad at once, skip
 * it, or first change the VPN state; it uses connectionCallback fed by the view model's isRunning
 * and the getData → pingServers → sortByPing → startV2Ray chain. Two AtomicBooleans stop the ad
 * request and the server fetch from running twice.
 */
package co.pelnovia.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import co.bravatra.commonlib.CommonPrefs
import android.util.Log
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cache.CacheControl
import listeners.AdShowListener as AdResultCallback
import listeners.InitListener as InitCallback
import co.pelnovia.ApplicationLoader
import co.pelnovia.models.CheckIntegrityResponse
import co.pelnovia.models.Protocol
import co.pelnovia.models.Setting
import co.bravatra.commonlib.CommonConfig as LibConfig
import co.bravatra.commonlib.AppContextProvider
import co.bravatra.commonlib.admob.AdmobController
import co.bravatra.commonlib.admob.InterstitialManager
import co.bravatra.commonlib.admob.enums.AdResult
import co.bravatra.commonlib.admob.models.CountItem
import co.bravatra.commonlib.volley.VolleyCallback
import co.bravatra.commonlib.volley.VolleyHelper
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvetec.ang.BuildConfig
import com.belvetec.ang.R
import com.belvetec.ang.extension.isNotNullEmpty
import com.belvetec.ang.handler.MmkvManager
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.ui.BaseActivity
import com.belvetec.ang.ui.MainActivity
import com.belvetec.ang.util.Utils
import com.belvetec.ang.viewmodel.MainViewModel
import ui.dialog.StylishDialog
import integrity.IntegrityDialogListener
import integrity.IntegrityHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libv2ray.Libv2ray
import network.NetworkHelper
import app.settings.AppConfig
import app.settings.SettingsStore
import app.settings.SplashCountdownTimer
import unnamed.DeviceSecurityChecker

class WelcomeActivity : BaseActivity() {
    val TAG = "v2rayvpnwa"
    /**
     * Passed to MainActivity as the "btnUi" extra. It becomes true once a connection made during
     * the splash reaches connected and ads start, and false when the splash ad is dismissed and
     * that connection is stopped.
     */
    private var showDisconnectUi = false
    val mainViewModel: MainViewModel by viewModels()
    /**
     * Read only by pingServers to show the page count as totalPing / take with integer division,
     * e.g. 23 / 5 shows 4 pages.
     */
    private var totalPing = 0
    /**
     * Starts at 1 and is advanced by pingServers each time a ping round finishes with no available
     * server but reports a next page.
     */
    private var pingPage = 1

    /**
     * One-shot watcher for VPN state changes, invoked by the isRunning observer registered in
     * preparingInitAd. It is null when nothing is waiting, and each arming replaces the previous
     * watcher.
     */
    private var connectionCallback: ((Boolean) -> Unit)? = null
    fun getShowDisconnectUi(): Boolean {
        return showDisconnectUi
    }
    fun setShowDisconnectUi(value: Boolean) {
        showDisconnectUi = value
    }
    fun getTotalPing(): Int {
        return totalPing
    }

    fun setTotalPing(value: Int) {
        totalPing = value
    }
    fun getPingPage(): Int {
        return pingPage
    }

    fun setPingPage(value: Int) {
        pingPage = value
    }

    /**
     * Job keys stored in jobs. CHECK_TOKEN and GET_SETTING also serve as Volley request tags (so
     * the domain-change observer can cancel them) and as CacheControl entry names.
     */
    companion object {
        private const val CHECK_TOKEN = "check_token"
        private const val GET_SETTING = "get_setting"
        private const val NOTIFICATION = "not"
        private const val ACCEPT_POLICY = "accept_policy"
        private const val SHOW_AD = "show_ad"
        private const val SERVE_CONNECT_AD = "serve_connect_ad"
        /**
         * Fallback for the privacy link when the stored privacyUrl is missing or empty.
         */
        private const val PRIVACY_URL = "https://privacy.example/home"

        /** Ends the app: the OK of a device-security warning. */
        @JvmStatic
        fun exitApp() {
            // Stops the process at once with status 0; no activity lifecycle callbacks run first.
            exitProcess(0)
        }

        /** The app's default preferences, which [defaultSharedPreferences] opens too. */
        @JvmStatic
        fun lazyValue(): Any = AppContextProvider.getContext()
            .let { it.getSharedPreferences("${it.packageName}_preferences", Context.MODE_PRIVATE) }
    }

    /**
     * Decides the layout: the splash screen when true, the privacy acceptance screen when false.
     */
    private var seenPrivacy = false
    /**
     * Keys of steps still pending; MainActivity opens only when this list is empty or the timer
     * forces it. add does not de-duplicate, and remove drops one matching entry or does nothing
     * when the key is absent, so late or repeated completions are harmless.
     */
    private val jobs = mutableListOf<String>()
    /**
     * Bound only when splashShowVisualLogs is true, so setVisualLog does nothing otherwise.
     */
    private var txtLog: TextView? = null
    private var txtVersion: TextView? = null

    /**
     * Exists only on the splash layout. It is cancelled when the splash ad loads and in onDestroy,
     * so it cannot force MainActivity over a showing ad.
     */
    private var countDown: SplashCountdownTimer? = null
    /**
     * Assigned in initAd just before being handed to the ad controller; reading it before initAd
     * runs would throw.
     */
    private lateinit var initCallback: InitCallback

    /**
     * Opened on first use, when baseContext is already attached. The file name
     * "<package>_preferences" is the same one the companion's lazyValue builds.
     */
    private val defaultSharedPreferences: SharedPreferences by lazy {
        baseContext.getSharedPreferences(
            "${baseContext.packageName}_preferences",
            Context.MODE_PRIVATE,
        )
    }

    /**
     * Job progress bar; its max is the number of jobs at setup, and startActivity moves it forward
     * as keys are removed.
     */
    private var progressBar: ProgressBar? = null
    /**
     * Present only on the privacy layout; startActivity re-enables it once ACCEPT_POLICY is the
     * last pending job.
     */
    private var btnAccept: Button? = null

    /**
     * The order matters: the security check may stop setup before any layout is set; jobs must be
     * filled before preparingInitAd and the progress maximum; and the request chains start only
     * after views are bound, because their callbacks update them.
     */
    override fun onCreate(onCreate: Bundle?) {
        super.onCreate(onCreate)
        // The device checks are skipped entirely in builds with DEBUG_VERSION set.
        if (!BuildConfig.DEBUG_VERSION) {
            try {
                // Each check is switched by remote-stored flags; by default root and USB-debugging
                // checks are off and the emulator check is on.
                DeviceSecurityChecker.rootCheckEnabled =
                    SettingsStore.getStorage().decodeBool(
                        "checkRoot",
                        false
                    )
                DeviceSecurityChecker.adbCheckEnabled =
                    SettingsStore.getStorage().decodeBool(
                        "checkUsbDebugging",
                        false
                    )
                DeviceSecurityChecker.emulatorCheckEnabled =
                    SettingsStore.getStorage()
                        .decodeBool("checkEmulator", true)
                // the warnings' OK exits through exitApp()
                val isSecurityOk = DeviceSecurityChecker.checkDeviceSecurity(this, null)
                // Returning here skips the layout, every job and every request, so nothing ever
                // opens MainActivity and the warning shown by the checker is the only way forward.
                if (!isSecurityOk) return
            } catch (e: Exception) {
                // A failing checker is logged and setup continues as if the device passed.
                Log.e(TAG, "onCreate > security exception:", e)
            }
        }
        try {
            seenPrivacy =
                SettingsStore.getStorage().decodeBool("shownPrivacyScreen", false)
            // The device id is stored once: on first run (missing or empty value) ANDROID_ID is
            // read and saved, and later runs reuse the saved value.
            var deviceId = SettingsStore.getStorage().decodeString("deviceId", "")
            if ((deviceId ?: "").isEmpty()) {
                deviceId =
                    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                SettingsStore.getStorage().encode("deviceId", deviceId)
            }

            // These three jobs exist on both layouts. Their keys are removed by the integrity
            // chain, the settings fetch and the notification permission step respectively.
            jobs.add(CHECK_TOKEN)
            jobs.add(GET_SETTING)
            jobs.add(NOTIFICATION)
            if (seenPrivacy) {
                setContentView(R.layout.activity_welcom)
                // Runs before the progress maximum is set, so the SHOW_AD job it may add is
                // counted: 3 base jobs + SHOW_AD gives a maximum of 4.
                preparingInitAd()
                progressBar = findViewById(R.id.progressBar)
                progressBar?.max = jobs.size
                // Only the splash layout has a countdown; the privacy screen waits for the user
                // with no time limit.
                initChronometer()
            } else {
                setContentView(R.layout.activity_privacy)

                // Only the accept button removes this key, so the privacy screen stays until the
                // user accepts.
                jobs.add(ACCEPT_POLICY)

                btnAccept = findViewById(R.id.btnAccept)
                progressBar = findViewById(R.id.progressBar)

                // The click saves the flag so later launches take the splash path, and disables
                // the button against a second tap. It then completes ACCEPT_POLICY; if that
                // empties the list, MainActivity opens.
                btnAccept?.setOnClickListener {
                    SettingsStore.getStorage()
                        .encode("shownPrivacyScreen", true)
                    it.isEnabled = false
                    startActivity(ACCEPT_POLICY)
                }
                findViewById<TextView>(R.id.txtMore).setOnClickListener {

                    var url = SettingsStore.getStorage().decodeString("privacyUrl", PRIVACY_URL)
                        ?: PRIVACY_URL
                    if (url.isEmpty()) url = PRIVACY_URL

                    Log.i(TAG, "onCreate: $url")
                    if (url.isEmpty()) return@setOnClickListener
                    if (!url.startsWith("http")) url = "http://$url"

                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                url
                            )
                        )
                    )
                }

            }

        } catch (ex: Exception) {
            // A failure anywhere in the layout setup is only logged, so the request chains below
            // still start.
            Log.e(TAG, "onCreate > error: ", ex)

        }
        // The token arrives asynchronously and is added as a header on the shared VolleyHelper.
        // When the task failed, reading result throws, the catch logs it, and no header is set.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            try {
                if (!it.isSuccessful) {
                    Log.e(TAG, "onCreate: firebase token is fail.")
                }
                val token = it.result
                VolleyHelper.getInstance().addParamToHeader("firebase_token", token)
                if (LibConfig.debug)
                    Log.i(TAG, "onCreate FirebaseMessaging  token: $token")
            } catch (e: Exception) {
                Log.e(TAG, "onCreate: ", e)
            }

        }

        // The log view is looked up in whichever layout was set, and only when visual logs are
        // enabled.
        if (SettingsStore.getStorage().decodeBool("splashShowVisualLogs", false)) {
            txtLog = findViewById(R.id.txtLog)
        }
        txtVersion = findViewById(R.id.txtVersion)
        // Debug builds list the pending job keys above the version text; startActivity refreshes
        // that list as jobs complete.
        if (LibConfig.debug) {
            txtVersion?.text =
                jobs.joinToString(System.lineSeparator()) + "\n3.4.7\n${Libv2ray.checkVersionX()}"
        } else {
            txtVersion?.text = "3.4.7\n${Libv2ray.checkVersionX()}"
        }
        //get recent changes
        getIntegritySetting()
        // The three chains run in parallel and each ends by completing its own job key.
        getAppSetting()
        askNotificationPermission()
        // On a domain change, in-flight requests tagged CHECK_TOKEN and GET_SETTING are cancelled
        // and both chains restart against the new domain. GET_SETTING is marked done before the
        // refetch, so the splash does not wait for it; the refetch's own completion finds no key
        // to remove.
        AppConfig.domainChanged.value.observe(this) { changed ->
            if (changed) {
                VolleyHelper.getInstance().cancel(CHECK_TOKEN)
                getIntegritySetting()
                Log.i(TAG, "onCreate: onDomainChanged")
                VolleyHelper.getInstance().cancel(GET_SETTING)
                startActivity(GET_SETTING)
                getAppSetting()
            }
        }
        mainViewModel.startListenBroadcast()
    }

    /**
     * Starts the ad SDK and routes its outcome: consent refused or an init error completes SHOW_AD
     * without an ad, while successful init goes on to requestAd, which completes SHOW_AD when the
     * ad ends.
     */
    fun initAd() {
        try {
            (applicationContext as ApplicationLoader).enableFirebase()
        } catch (ex: Exception) {
            Log.e(TAG, "initAd: ", ex)
        }
        initCallback = object : InitCallback {
            override fun onConsent(haspermision: Boolean) {
                Log.i(TAG, "onConsent: $haspermision")
                if (!haspermision) {
                    Log.e(TAG, "onConsent: consent is false , load ad fail , continue")
                    setVisualLog("Consent error , loading App...")
                    startActivity(SHOW_AD)
                }
            }

            override fun before() {
                Log.i(TAG, "WelcomActivity > showAd > ad init > before")
                // Debug builds overwrite the interstitial targets with one "splash" and one
                // "splash_connect" entry before init, matching the seeding in preparingInitAd.
                if (LibConfig.debug) {
                    val list = arrayListOf<CountItem>()
                    list.add(CountItem(1, "splash"))
                    list.add(CountItem(1, "splash_connect", 1, true))
                    AdmobController.saveInterstitialTargets(list)
                }
            }

            override fun onComplete() {
                requestAd()
            }

            override fun onError(err: String) {
                Log.e(TAG, "showAd > init admob > onError :$err")
                setVisualLog("Ad error , loading App...")
                startActivity(SHOW_AD)
            }
        }
        AdmobController.getInstance().init(false, this, initCallback) { }
    }

    /**
     * Shows the splash interstitial and may preload the connect ad; the code runs at most once per
     * activity, however many times init reports completion.
     */
    private fun requestAd() {
        setVisualLog("Requesting Ad...")
        Log.i(TAG, "onComplete: ")
        // getAndSet returns the old value, so only the first caller sees false and proceeds.
        if (!isAdInitCompleted.getAndSet(true)) {
            AdmobController.getInstance().showInterstitial(
                "splash",
                false,
                object : AdResultCallback {
                    override fun onLoad() {
                        Log.i(TAG, "onLoad: ")
                        // Stops the splash timer so it cannot force MainActivity while the ad is
                        // on screen.
                        countDown?.cancel()
                    }

                    override fun onEnd(item: AdResult) {
                        Log.i(TAG, "onEnd: $item")
                        try {
                            // After a dismissed ad, a VPN left running by the splash flow is
                            // stopped, unless more interstitials are queued. SHOW_AD completes one
                            // second later.
                            if (item == AdResult.DISMISSED) {
                                Log.i(TAG, "onEnd: AdResult.DISMISSED is ok")
                                setVisualLog("loading App...")
                                if (InterstitialManager.getInstance().adQueue.isEmpty()
                                    && isV2RayVpnServiceRunning()
                                ) {
                                    setShowDisconnectUi(false)
                                    stopV2Ray()
                                }
                                Handler(Looper.getMainLooper()).postDelayed({
                                    Log.i(TAG, "onEnd: start activity ...")
                                    startActivity(SHOW_AD)
                                }, 1000)
                                // Records when the splash ad may show again. splashAdCache is
                                // multiplied by 1000 first, e.g. 30 becomes 30000. preparingInitAd
                                // skips the ad while this entry is unexpired.
                                CacheControl.getInstance().setExpiry(
                                    "splash",
                                    14,
                                    SettingsStore.getStorage()
                                        .decodeInt(
                                            "splashAdCache",
                                            0
                                        ) * 1000
                                )
                            } else if (item == AdResult.FAILED) {
                                // A failed ad clears the splash-only mode only under the
                                // "show_side_when_splash_failed" strategy, then SHOW_AD completes.
                                // Results other than DISMISSED and FAILED complete nothing here.
                                if (SettingsStore.getAdDisplayStrategy()
                                        .lowercase() == "show_side_when_splash_failed"
                                ) {
                                    SettingsStore.setShowSplashOnly(false)
                                }
                                startActivity(SHOW_AD)
                            }
                            Log.i(
                                TAG,
                                "onEnd: id=${item.ordinal} , name=${item.name} item:${AdResult.DISMISSED}"
                            )
                        } catch (e: Exception) {
                            Log.e(TAG, "onEnd: ", e)
                        }
                    }
                }
            )
            // When a "splash_connect" target exists and interstitials are not switched off, a
            // SERVE_CONNECT_AD job is added and the ad preloads. onConnectAdRequested removes the
            // job whatever the load reports.
            if (AdmobController.getInstance()
                    .hasInterstitialForTargets(arrayOf("splash_connect"))
            ) {
                if (!AdmobController.getInstance()
                        .isAdOff("showInterstitial")
                ) {
                    jobs.add(SERVE_CONNECT_AD)
                    //fetch ad
                    InterstitialManager.getInstance()
                        .loadAd(
                            "splash_connect",
                            this::onConnectAdRequested
                        )
                }
            }
        }
    }

    /**
     * Counts down splashDuration seconds (30 by default) on the timer bar and forces MainActivity
     * at zero, even with jobs still pending.
     */
    private fun initChronometer() {
        try {
            var elapsedSeconds = 0
            val splashDurationSeconds =
                SettingsStore.getStorage().decodeInt("splashDuration", 30)
            val progressBar = findViewById<ProgressBar>(R.id.timerProgressBar)
            progressBar.max = splashDurationSeconds

            // Cancels any earlier timer so two countdowns never run at once.
            countDown?.cancel()
            countDown =
                SplashCountdownTimer(((splashDurationSeconds) * 1000L)) { secondsLeft ->
                    elapsedSeconds = splashDurationSeconds - secondsLeft

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress(elapsedSeconds, true)
                    } else {
                        progressBar.progress = elapsedSeconds
                    }
                    if (secondsLeft == 0) {
                        // The empty type removes no job; force=true alone triggers the launch.
                        startActivity("", true)
                    }
                    Log.i(TAG, "initChronometer: $elapsedSeconds")
                }
            countDown?.start()
        } catch (ex: Exception) {
            Log.e(TAG, "initChronometer: ", ex)
        }

    }

    /**
     * Sends the stored integrity token check to the server and acts on the verdict type. Below 0
     * or above 3, the job simply completes. At 0, the pass is cached and the job completes. From 1
     * to 3, the Play Integrity remediation dialog decides between completing the job and closing
     * the activity. A request failure shows the retry dialog in server mode.
     */
    private fun checkIntegrityToken() {
        try {
            initServerSideVerificationOptions()

            VolleyHelper.getInstance().apply(
                VolleyHelper.GET,
                AppConfig.integrityUrl,
                null,
                object : VolleyCallback<CheckIntegrityResponse> {
                    override fun onSuccess(response: CheckIntegrityResponse) {
                        // Any non-negative verdict clears the server-error flag, so
                        // getIntegrityToken stops reusing the stored token on the next run.
                        if (response.type >= 0) {
                            SettingsStore.getStorage()
                                .encode("googleIntegrityTokenServerError", false)
                            Log.i(TAG, "checkIntegrityToken > onSuccess")
                            // The pass is cached for googleIntegrityTokenCache (168 by default, or
                            // whatever getIntegritySetting stored), so later launches skip the
                            // check until it expires.
                            if (response.type == 0) {
                                //all fine
                                CacheControl.getInstance().setExpiry(
                                    CHECK_TOKEN,
                                    10,
                                    SettingsStore.getStorage().decodeInt("googleIntegrityTokenCache", 168)
                                )
                                startActivity(CHECK_TOKEN)

                            } else if (response.type <= 3) {
                                // let Google Play show its remediation dialog for this verdict
                                if (IntegrityHelper.instance == null) {
                                    IntegrityHelper.instance = IntegrityHelper()
                                }
                                // Non-null here because the lines above create the instance when
                                // it is missing.
                                val helper = IntegrityHelper.instance!!
                                val type = response.type
                                val tag = TAG
                                // Accepting completes CHECK_TOKEN; declining closes the splash, so
                                // the app never reaches MainActivity.
                                val onDialogResult: (Boolean) -> Unit = { ok ->
                                    if (ok) {
                                        startActivity(CHECK_TOKEN)
                                    } else {
                                        finish()
                                    }
                                }
                                val tokenResponse = helper.tokenResponse
                                val dialogActivity = helper.activity
                                // Both the token response and the activity must be present on the
                                // shared helper. If either is missing, the flow is treated as
                                // declined and the activity finishes.
                                if (tokenResponse != null && dialogActivity != null) {
                                    val task = tokenResponse.showDialog(dialogActivity, type)
                                    // Success and failure are handled by the same listener class,
                                    // which reports through onDialogResult.
                                    task.addOnSuccessListener(
                                        TaskExecutors.MAIN_THREAD,
                                        IntegrityDialogListener(tag, onDialogResult)
                                    )
                                    task.addOnFailureListener(
                                        TaskExecutors.MAIN_THREAD,
                                        IntegrityDialogListener(tag, onDialogResult)
                                    )
                                    // Skips the fallback below, which is only for a missing
                                    // response or activity.
                                    return
                                }
                                Log.e(tag, "showDialog: Context or response is null")
                                onDialogResult(false)
                            } else {
                                startActivity(CHECK_TOKEN)
                            }

                        } else {
                            startActivity(CHECK_TOKEN)
                        }

                    }

                    override fun onFailure(errorType: VolleyCallback.ErrorType, error: Any?) {
                        Log.e(TAG, "checkIntegrityToken > onFailure")
                        SettingsStore.getStorage()
                            .encode("googleIntegrityTokenServerError", true)
                        // tokenFailed=false makes "try again" call checkIntegrityToken again, and
                        // "not now" complete CHECK_TOKEN without a verdict.
                        showIntegrityFailDialog(
                            getString(R.string.google_integrity_server_error_title),
                            getString(R.string.google_integrity_server_error_message),
                            false
                        )
                    }

                }, CHECK_TOKEN
            )
        } catch (e: Exception) {
            // An exception while building the request completes the job, so the splash is not held
            // by the integrity step.
            Log.e(TAG, "checkIntegrityToken > error: ", e)
            startActivity(CHECK_TOKEN)

        }
    }

    /**
     * Fetches remote settings unless an admin flag disables it or a cached copy is still valid.
     * Every branch, including failures and exceptions, ends by completing GET_SETTING.
     */
    private fun getAppSetting() {
        if (SettingsStore.getStorage()
                .decodeBool("ignorePanelSetting", false)
        ) {
            Log.e(TAG, "getAppSetting: disabled by admin from remote config")
            startActivity(GET_SETTING)
            return
        }
        Log.i(TAG, "getAppSetting: ")
        try {
            // A cache time of 0 or less means always fetch; a positive value fetches only after
            // the GET_SETTING cache entry expires.
            val cacheTiming = SettingsStore.getStorage().decodeInt("settingCacheTime", 0)
            if (cacheTiming <= 0 || CacheControl.getInstance()
                    .isExpired(GET_SETTING)
            ) {
                val appSettingUrl = AppConfig.settingUrl
                VolleyHelper.getInstance()
                    .apply(
                        VolleyHelper.GET,
                        appSettingUrl,
                        null,
                        object : VolleyCallback<Setting?> {
                            override fun onSuccess(setting: Setting?) {
                                try {
                                    if (LibConfig.debug) {
                                        Log.i(
                                            TAG,
                                            "getAppSetting > onSuccess ${
                                                Gson().toJson(setting)
                                            }"
                                        )
                                    } else {
                                        Log.i(TAG, "getAppSetting > onSuccess")
                                    }

                                    if (setting != null) {
                                        if (cacheTiming > 0) {
                                            // Debug builds pass 0 instead of the configured time,
                                            // so the cache entry is written with no lifetime.
                                            val availableFor =
                                                if (LibConfig.debug) 0 else SettingsStore.getStorage()
                                                    .decodeInt("settingCacheTime", 0)
                                            CacheControl.getInstance()
                                                .setExpiry(
                                                    GET_SETTING,
                                                    12,
                                                    availableFor
                                                )
                                        }
                                        // Each part of the response is applied only when its own
                                        // flag is set, so a response can update app settings,
                                        // V2Ray settings, both or neither.
                                        if (setting.appSetting) {
                                            updateAppSettings(setting)
                                        }
                                        if (setting.v2RaySetting) {
                                            updateV2RaySetting(setting)
                                        }
                                    } else {
                                        Log.e(
                                            TAG,
                                            "getAppSetting > onSuccess  > setting is null"
                                        )
                                    }
                                } catch (ex: Exception) {
                                    Log.e(
                                        TAG,
                                        "getAppSetting > onSuccess > exception error: ",
                                        ex
                                    )
                                } finally {
                                    // In finally, so a failure while applying settings still
                                    // completes the job.
                                    startActivity(GET_SETTING)
                                }

                            }

                            override fun onFailure(errorType: VolleyCallback.ErrorType, error: Any?) {
                                if (LibConfig.debug) {
                                    Log.e(
                                        TAG,
                                        "getAppSetting > onFailure > error  : ${Gson().toJson(error)}"
                                    )
                                } else {
                                    Log.e(TAG, "getAppSetting > onFailure > error")
                                }
                                startActivity(GET_SETTING)
                            }
                        },
                        GET_SETTING
                    )
            } else {
                // Cached settings are considered current, so the job completes with no request.
                startActivity(GET_SETTING)
                Log.i(TAG, "getAppSetting > cached , return")
            }
        } catch (ex: Exception) {
            if (LibConfig.debug) Log.e(TAG, "getAppSetting > error : ", ex)
            startActivity(GET_SETTING)
        }


    }

    /**
     * Fetches the server list, then loads it and starts pinging on the IO dispatcher. An empty
     * list or a failure completes SHOW_AD without connecting. pingFailShowDialog resets the guard
     * to allow a retry.
     */
    fun getData() {
        //dont call twice
        if (isGetDataCalled.getAndSet(true)) return



        setVisualLog("getting data...")
        //clear all cached servers
        MmkvManager.removeAllServer()
        Log.i(TAG, "getData > exec ")
        VolleyHelper.getInstance()
            .apply(
                VolleyHelper.GET,
                AppConfig.baseUrl + "splash",
                null,
                object : VolleyCallback<ArrayList<Protocol>> {
                    override fun onSuccess(response: ArrayList<Protocol>) {
                        // Under the "show_side_when_splash_data_failed" strategy an empty list
                        // also turns off splash-only mode before SHOW_AD completes.
                        if (response.isEmpty()) {
                            if (SettingsStore.getAdDisplayStrategy()
                                    .lowercase() == "show_side_when_splash_data_failed"
                            ) {
                                SettingsStore.setShowSplashOnly(false)
                            }
                            startActivity(SHOW_AD)
                            return
                        }
                        setVisualLog("data received successfully.")
                        // Loading runs off the main thread inside lifecycleScope, so it is
                        // cancelled if the activity is destroyed.
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = { loadServers(this, response, this@WelcomeActivity) }
                        )
                    }

                    // A failed fetch is handled like an empty list: same strategy check, then
                    // SHOW_AD completes.
                    override fun onFailure(errorType: VolleyCallback.ErrorType, error: Any?) {
                        Log.e(TAG, "getData > onFailure: ")
                        if (SettingsStore.getAdDisplayStrategy()
                                .lowercase() == "show_side_when_splash_data_failed"
                        ) {
                            SettingsStore.setShowSplashOnly(false)
                        }
                        startActivity(SHOW_AD)

                    }

                },
                TAG
            )

    }

    /**
     * Central completion point for every job. Despite its name it is an overload of
     * Activity.startActivity selected by the String argument: it removes the key, updates debug
     * text and progress, and opens MainActivity when nothing is left or force is true.
     */
    private fun startActivity(type: String, force: Boolean = false) {
        try {
            if (type.isNotEmpty()) jobs.remove(type)
            if (LibConfig.debug) {
                if (txtVersion != null)
                    txtVersion?.text = jobs.joinToString(System.lineSeparator()) + "\n3.4.7\n${Libv2ray.checkVersionX()}"
                Log.i(
                    TAG,
                    "startActivity from: $type , obs.size:" + Gson()
                        .toJson(jobs)

                )
            }
            // Completions that arrive after the activity is destroyed stop here, after their key
            // is removed, without starting MainActivity.
            if (isDestroyed) {
                return
            }
            // There is no return after finish(), so the button and progress updates below still
            // run on the finishing activity.
            if (jobs.isEmpty() || force) {
                val intent =
                    Intent(
                        this@WelcomeActivity,
                        MainActivity::class.java
                    )
                intent.putExtra("btnUi", showDisconnectUi)
                startActivity(intent)
                finish()
            }
            // Re-enables the accept button only once every other job is done, so accepting the
            // policy is always the final step.
            if (jobs.size == 1 && jobs[0] == ACCEPT_POLICY) {
                btnAccept?.isEnabled = true
            }
            progressBar?.let {
                // Progress is the number of completed jobs, e.g. a maximum of 4 with 1 job left
                // shows 3.
                val progress = it.max - jobs.size

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar?.setProgress(progress, true)
                } else {
                    progressBar?.progress = progress
                }

            }
        } catch (ex: Exception) {
            Log.e(TAG, "startActivity > exception: ", ex)
        }

    }

    /**
     * Copies app-level fields of the settings response into storage and the ad controller. Each ad
     * target list is parsed in its own try, so malformed JSON in one list leaves the others
     * intact.
     */
    private fun updateAppSettings(setting: Setting) {
        try {
            // These use plain let, not ?.let, so they run on every update; connectedUntil is
            // therefore always reset to 0 when settings arrive.
            setting.connectionTimeLimit.let {
                SettingsStore.getStorage().encode("connectionTimeLimit", it)
                SettingsStore.getStorage().encode("connectedUntil", 0L)
            }

            setting.connectionTimeInit.let {
                SettingsStore.getStorage().encode("connectionTimeInitValue", it)
                SettingsStore.getStorage().encode("connectedUntil", 0L)
            }
            setting.connectionTimeIncentivePolicy.let {
                SettingsStore.getStorage().encode("connectionTimeIncentivePolicy", it)
            }
            // Only a non-null policy URL replaces the stored one used by the privacy link.
            setting.policyUrl?.let {
                SettingsStore.getStorage().encode("privacyUrl", it)
            }
            // A new API address is compared and stored by setDomain, which also refreshes
            // AppConfig.
            setting.apiUrl?.let {
                setDomain(it)
            }


            // An empty social media value also removes the "sponsor" entry.
            setting.socialMedia?.let {
                SettingsStore.getStorage().encode("socialMedia", it)
                if (it.isEmpty()) SettingsStore.getStorage()
                    .removeValueForKey("sponsor")
            }

            val adsListType = object : TypeToken<ArrayList<CountItem>>() {
            }.type

            AdmobController.getInstance()
                .setAdmobKeys(setting.admobKeys)
            // persist the ad switch and apply it to the controller
            val admobController = AdmobController.getInstance()
            val admobStatus = setting.admobStatus
            // The ad switch is committed synchronously to the common preferences and then mirrored
            // on the controller instance.
            CommonPrefs.init()
            CommonPrefs.editor.putBoolean("showAdmob", admobStatus)
            CommonPrefs.init()
            CommonPrefs.editor.commit()
            admobController.showAdmob = admobStatus
            // Gson returns null for a null JSON string, so a missing target list is passed on as
            // null rather than throwing.
            try {
                AdmobController
                    .saveInterstitialTargets(
                        Gson().fromJson<ArrayList<CountItem>>(
                            setting.admobInterstitialTargets,
                            adsListType
                        )
                    )
            } catch (ex: Exception) {
                Log.e(TAG, "updateSettings1: ", ex)
            }
            try {
                AdmobController
                    .saveRewardedTargets(
                        Gson().fromJson<ArrayList<CountItem>>(
                            setting.admobRewardTargets,
                            adsListType
                        )
                    )
            } catch (ex: Exception) {
                Log.e(TAG, "updateSettings2: ", ex)
            }
            try {
                AdmobController
                    .saveRewardedInterstitialTargets(
                        Gson().fromJson<ArrayList<CountItem>>(
                            setting.admobRewardInterstitialTargets,
                            adsListType
                        )
                    )
            } catch (ex: Exception) {
                Log.e(TAG, "updateSettings3: ", ex)
            }
            try {
                AdmobController
                    .saveNativeTargets(
                        Gson().fromJson<ArrayList<CountItem>>(
                            setting.admobNativeTargets,
                            adsListType
                        )
                    )
            } catch (ex: Exception) {
                Log.e(TAG, "updateSettings4: ", ex)
            }
            // Stored unconditionally, since plain let always runs.
            setting.connectedActivityDuration.let {
                SettingsStore.getStorage().encode("connectedActivityDuration", it)
            }

        } catch (ex: Exception) {
            Log.e(TAG, "updateSettings: ", ex)
        }

    }

    /**
     * Writes V2Ray options into the default preferences in one editor. apply() saves
     * asynchronously, so readers in the same process see the new values at once while the disk
     * write happens later.
     */
    private fun updateV2RaySetting(setting: Setting) {
        try {
            //update v2ray settings
            val editor: SharedPreferences.Editor = defaultSharedPreferences.edit()
            editor.putBoolean("pref_prefer_ipv6", setting.preferIPV6)
            editor.putBoolean("pref_proxy_sharing_enabled", setting.connectionFromLan)
            editor.putBoolean("pref_allow_insecure", setting.insecure)
            editor.putBoolean("pref_mux_enabled", setting.mux)
            editor.putBoolean("pref_fragment_enabled", setting.fragment)
            editor.putBoolean("pref_auto_update_subscription", setting.subAutoUpdate)
            // The interval is stored as text and only when positive, e.g. 60 becomes "60"; 0 keeps
            // the previous value.
            if (setting.subAutoUpdateInterval > 0) {
                editor.putString(
                    "pref_auto_update_interval",
                    "${setting.subAutoUpdateInterval}"
                )
            }
            editor.putBoolean("pref_speed_enabled", setting.showSpeed)
            // Skipped when the strategy is null, blank or the text "null", so a missing field does
            // not overwrite the current value.
            if (hasValue(setting.domainStrategy)) editor.putString(
                "pref_routing_domain_strategy",
                setting.domainStrategy
            )
            // Sets the global_setting marker each time the V2Ray settings are applied.
            editor.putBoolean("global_setting", true)
            // Apply changes to SharedPreferences
            editor.apply()
            //end of updating v2ray settings

            if (hasValue(setting.testUrl))
                // testUrl goes to the settings store, not the default preferences written above.
                SettingsStore.getStorage()
                    .encode("testUrl", setting.testUrl)

        } catch (ex: Exception) {
            Log.e(TAG, "updateV2RaySetting: ", ex)
        }

    }

    /**
     * Called from background callbacks as well as the main thread, and does nothing when the log
     * view is not bound.
     */
    fun setVisualLog(text: String) {
        txtLog?.text = text
    }

    /**
     * Stores a new API address and refreshes AppConfig, but only when it differs from the current
     * one. A blank value instead clears the stored address.
     */
    private fun setDomain(newDomain: String) {
        try {
            if (newDomain.isBlank().not()) {
                val oldDomain = SettingsStore.getApiUrl()
                // The comparison ignores case and resolves the new value first, e.g. a value that
                // resolves to the current URL causes no write and no refresh.
                if (SettingsStore.resolveUrl(newDomain).lowercase() == (oldDomain.lowercase())) {
                    return
                }
                SettingsStore.getStorage().encode("apiUrl", newDomain)
                if (LibConfig.debug) Log.i(
                    TAG,
                    "new is : ${SettingsStore.getApiUrl()} , old is : $oldDomain"
                )
                AppConfig.refresh()
            } else {
                SettingsStore.getStorage().encode("apiUrl", "")
            }
        } catch (ex: Exception) {
            Log.e(TAG, " exception", ex)
        }
    }

    /**
     * Treats null, empty, blank and the literal text "null" as no value, so a field serialised as
     * the string "null" is ignored like a missing one.
     */
    private fun hasValue(value: String?): Boolean {
        if (value == null) return false
        if (value.isBlank()) return false
        if (value.isEmpty()) return false
        if (value == "null") return false
        return true
    }

    private fun ignoreSplash() {
        // Completes SHOW_AD with no ad and no VPN change.
        startActivity(SHOW_AD)
    }


    /**
     * Guard set by the first requestAd call; never reset in the shown code, so the splash ad is
     * requested at most once per activity.
     */
    private val isAdInitCompleted = AtomicBoolean(false)
    /**
     * Guard for getData; pingFailShowDialog clears it before retrying.
     */
    private val isGetDataCalled = AtomicBoolean(false)

    /**
     * Completes NOTIFICATION right away below Android 13 (no runtime permission there), when
     * already granted, or when a rationale would be due. Otherwise it shows a dialog whose buttons
     * both launch the system request.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
                startActivity(NOTIFICATION)
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // The rationale case completes the job without asking, so the splash never blocks
                // on this permission.
                startActivity(NOTIFICATION)
            } else {
                // Directly ask for the permission
                val dialog = StylishDialog(this, 4)
                dialog.setCustomImage(
                    getCompatibleDrawable(
                        R.drawable.ic_notification
                    )
                )
                dialog.setTitleText(getString(R.string.notification_permission_title))
                dialog.setMessageText(getString(R.string.notification_permission_message))
                dialog.setCancelable(false)
                dialog.setConfirmText("Yes Sure")
                // The confirm and cancel buttons behave the same: both launch the system
                // permission request, and the job completes in its result callback.
                dialog.setConfirmListener {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    it.dismissWithAnimation(false)
                }
                dialog.setCancelText("No")
                dialog.setCancelListener {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    it.dismissWithAnimation(false)
                }
                dialog.show()
            }
        } else {
            startActivity(NOTIFICATION)

        }
    }


    /**
     * Non-cancelable dialog for integrity failures. tokenFailed selects the path: true means
     * requesting a token failed, false means the server check failed.
     */
    fun showIntegrityFailDialog(title: String, msg: String, tokenFailed: Boolean) {
        val dialog = StylishDialog(this, 4)
        dialog.setCustomImage(
            getCompatibleDrawable(
                R.drawable.ic_notification
            )
        )
        dialog.setTitleText(title)
        dialog.setMessageText(msg)
        dialog.setCancelable(false)
        dialog.setConfirmText(getString(R.string.try_again))
        dialog.setConfirmListener {
            retryIntegrityCheck(tokenFailed, it)
        }
        dialog.setCancelText(getString(R.string.not_now))
        dialog.setCancelListener {
            handleIntegrityFailDialogButton(tokenFailed, it)
        }

        dialog.show()
    }

    private fun retryIntegrityCheck(
        tokenFailed: Boolean,
        dialog: StylishDialog,
    ) {
        // A failed token request is retried from getIntegrityToken, a failed server check from
        // checkIntegrityToken; the dialog is dismissed in either case.
        if (tokenFailed) {
            getIntegrityToken()
        } else {
            checkIntegrityToken()
        }
        dialog.dismissWithAnimation(false)
    }

    private fun handleIntegrityFailDialogButton(
        tokenFailed: Boolean,
        dialog: StylishDialog,
    ) {
        // Declining after a token failure closes the splash. Declining after a server failure
        // completes CHECK_TOKEN and lets the app continue.
        if (tokenFailed) {
            finish()
        } else {
            startActivity(CHECK_TOKEN)
        }
        dialog.dismissWithAnimation(false)
    }

    /**
     * Shown when no pinged server is usable and splashTryOnPingFail is set. The VPN is stopped
     * first. OK arms the connected-state watcher and fetches the list again; cancel or back
     * finishes the activity.
     */
    fun pingFailShowDialog() {
        setVisualLog("ping fail!")
        stopV2Ray()
        val dialog = StylishDialog(this, 4)
        dialog.setCustomImage(
            getCompatibleDrawable(
                R.drawable.baseline_change_circle
            )
        )
        dialog.setTitleText(getString(R.string.ping_failed_title))
        dialog.setMessageText(getString(R.string.ping_failed_mdg))
        dialog.setConfirmButton(android.R.string.ok) {
            it.dismissWithAnimation(false)
            waitForToggleConnectionAndInit(true)
            // The getData guard must be cleared first, or the repeated call would return at once.
            isGetDataCalled.set(false)
            getData()
        }
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setCancelListener {
            it.dismissWithAnimation(false)
            finish()
        }
        dialog.setOnCancelListener {
            finish()
        }
        dialog.show()
    }

    /**
     * Pings the next batch of pingTake servers (5 by default) and removes any server whose delay
     * is 0 or less. When a round finishes, it connects if any server answered, tries the next page
     * otherwise, and then falls back to the retry dialog or to completing SHOW_AD.
     */
    fun pingServers() {
        val take = SettingsStore.getStorage().decodeInt("pingTake", 5)
        mainViewModel.pingServers(take, object : MainViewModel.PingCallback {
            override fun onPingResult(pingResult: MainViewModel.PingResult) {
                if (pingResult.delay <= 0L) {
                    mainViewModel.removeServer(pingResult.guid)
                }
                // Progress text, e.g. page 2 of 23 / 5 = 4, at result 3 of 5, reads "Page:2/4 >
                // pinging... 3/5".
                setVisualLog(
                    "Page:${getPingPage()}/${getTotalPing() / take} > pinging... ${pingResult.i}/${pingResult.total}"
                )
                if (pingResult.finish) {
                    if (pingResult.available > 0) {
                        setVisualLog("Sorting...")
                        // Servers are sorted by the ping results before V2Ray starts, so the
                        // connection uses the sorted order.
                        sortByPing {
                            setVisualLog("${pingResult.available} servers are available,connecting...")
                            startV2Ray()
                        }
                    } else if (pingResult.nextPage) {
                        setPingPage(getPingPage() + 1)
                        // Recursion continues one page at a time until a round finds servers or
                        // reports no next page.
                        pingServers()
                    } else if (SettingsStore.getStorage().decodeBool("splashTryOnPingFail", false)) {
                        pingFailShowDialog()
                    } else {
                        startActivity(SHOW_AD)
                    }
                }
            }
        })
    }

    /**
     * Arms connectionCallback to wait until the VPN state equals connectedState. When it matches,
     * the watcher clears itself and, one second later, initAd runs; on a connected state the
     * disconnect UI flag is set and server usage is counted. Other states leave it armed.
     */
    private fun waitForToggleConnectionAndInit(connectedState: Boolean) {

        connectionCallback = { nowConnected ->
            //if the expected state is reached
            if (nowConnected == connectedState) {
                connectionCallback = null
                Handler(Looper.getMainLooper()).postDelayed({
                    initAd()
                    if (nowConnected) {
                        setShowDisconnectUi(true)
                        increaseServerUsage(TAG)
                    }

                }, 1000)
            }

        }


    }


    /**
     * Result of the system VPN consent screen; anything other than RESULT_OK ends the flow here
     * with no further step.
     */
    val requestVpnPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onVpnPermissionResult(result)
        }

    private fun onVpnPermissionResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        // Consent granted: the ping and connect chain continues.
        pingServers()
    }


    /**
     * The load result is ignored; the job completes either way, so a failed preload never holds
     * the splash.
     */
    private fun onConnectAdRequested(ignored: Any?) {
        startActivity(SERVE_CONNECT_AD)
    }

    /**
     * Prepares the splash ad. It returns without adding SHOW_AD when ad targets are absent, a
     * shown ad is still cached, or the splash duration is 0 or less. Otherwise it adds SHOW_AD and
     * chooses a path from three inputs: the restricted-network check, whether the VPN is running,
     * and splashIgnoreWhenConnected.
     */
    private fun preparingInitAd() {
        // Splash-only mode is set on entry and turned off again on the early returns for absent
        // targets and zero duration.
        SettingsStore.setShowSplashOnly(true)
        setVisualLog("preparing init ad...")

        if (LibConfig.debug) {
            val list = arrayListOf<CountItem>()
            list.add(CountItem(1, "splash"))
            list.add(CountItem(1, "splash_connect", 1, true))
            AdmobController.saveInterstitialTargets(list)
        }
        // With no "splash" and no "splash_connect" target there is nothing to show, so SHOW_AD is
        // never added and the ad step is skipped.
        if (!AdmobController.getInstance()
                .hasInterstitialForTargets(arrayOf("splash", "splash_connect"))
        ) {
            Log.e(TAG, "preparingInitAd:splash items is disabled from remote config , return ")
            setVisualLog("Ad items are disabled.")
            SettingsStore.setShowSplashOnly(false)
            return
        }
        // A positive splashAdCache with an unexpired "splash" entry (set after a dismissed ad)
        // skips the ad, leaving splash-only mode on.
        if (SettingsStore.getStorage().decodeInt("splashAdCache", 0) > 0
            && CacheControl.getInstance()
                .isExpired("splash").not()
        ) {
            Log.i(TAG, "getData: splash ad has been cached, return")
            setVisualLog("abort ad...")
            return
        }
        val splashDurationSeconds =
            SettingsStore.getStorage().decodeInt("splashDuration", 30)

        if (splashDurationSeconds <= 0) {
            Log.e(TAG, "preparingInitAd: splash duration is 0 , return")
            setVisualLog("splash duration is 0.")
            SettingsStore.setShowSplashOnly(false)
            return
        }


        val ignoreSplashWhenConnected = SettingsStore.getStorage().decodeBool(
            "splashIgnoreWhenConnected ",
            true
        )
        val isConnected = isV2RayVpnServiceRunning()
        val isFromNetwork = NetworkHelper.isRestricted(this)

        Log.i(TAG, "initAd: isConnected: $isConnected , splashWhenDis: $ignoreSplashWhenConnected ")
        // Added after all early returns, so SHOW_AD is pending only when one of the paths below
        // will complete it.
        jobs.add(SHOW_AD)


        // Forwards every change of the running state to whichever watcher is armed; with none
        // armed, changes are ignored.
        mainViewModel.isRunning.observe(this) { isRunning ->
            Log.i(TAG, "preparingInitAd > mainViewModel.isRunning.observe > : $isRunning")
            connectionCallback?.invoke(isRunning)
        }
        // On a restricted network the ad needs the VPN. If already connected, it either skips the
        // ad or disconnects and waits. If not connected, it arms a wait for connected and fetches
        // servers so the ping chain can connect.
        if (isFromNetwork) {
            if (isConnected) {
                //if vpn is connected

                if (ignoreSplashWhenConnected) {
                    ignoreSplash()
                } else {
                    //watch to toggle event
                    connectionCallback = { nowConnected ->
                        Handler(Looper.getMainLooper()).postDelayed({
                            // This watcher clears itself only on the connected branch. After a
                            // disconnect it calls getData and stays armed, so the reconnection
                            // made by the ping chain triggers initAd.
                            if (nowConnected) {
                                initAd()
                                increaseServerUsage(TAG)
                                setShowDisconnectUi(true)
                                connectionCallback = null
                            } else {
                                getData()
                            }
                        }, 1000)
                    }
                    stopV2Ray()

                }
            } else {
                //if vpn is not connected
                waitForToggleConnectionAndInit(true)
                getData()
            }
        } else {
            // On an unrestricted network, a running VPN is either left alone with the ad skipped,
            // or stopped with initAd run once disconnected. With no VPN, the ad starts at once.
            if (isConnected) {
                //if vpn is connected
                if (ignoreSplashWhenConnected) {
                    ignoreSplash()
                } else {
                    //watch to toggle event
                    waitForToggleConnectionAndInit(false)
                    stopV2Ray()
                }

            } else {
                //if vpn is not connected
                initAd()
            }
        }

    }

    /**
     * Stops the timer and the isRunning observer so neither calls back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            countDown?.cancel()
            mainViewModel.isRunning.removeObservers(this)
        } catch (ex: Exception) {
            Log.e(TAG, "onDestroy: ", ex)
        }
    }

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog.
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Granted or not, the notification job completes; the answer is not stored here.
                startActivity(NOTIFICATION)
            } else {
                startActivity(NOTIFICATION)
            }
        }

    /**
     * First link of the integrity chain. It posts to integrityUrl for the cache lifetime, stores
     * it as googleIntegrityTokenCache, then requests or reuses a token. A failed request completes
     * CHECK_TOKEN. The CHECK_TOKEN tag lets a domain change cancel it.
     */
    private fun getIntegritySetting() {
        try {
            initServerSideVerificationOptions()

            VolleyHelper.getInstance().apply(
                VolleyHelper.POST,
                AppConfig.integrityUrl,
                null,
                object : VolleyCallback<Int> {
                    override fun onSuccess(response: Int) {
                        SettingsStore.getStorage().encode("googleIntegrityTokenCache", response)
                        getIntegrityToken()
                    }

                    override fun onFailure(errorType: VolleyCallback.ErrorType, error: Any?) {
                        startActivity(CHECK_TOKEN)
                    }

                }, CHECK_TOKEN
            )
        } catch (e: Exception) {
            Log.e(TAG, "checkIntegrityToken > error: ", e)
            // As in checkIntegrityToken, an exception completes the job instead of leaving the
            // splash waiting.
            startActivity(CHECK_TOKEN)

        }
    }

    private fun getIntegrityToken() {
        if (SettingsStore.getStorage()
                .decodeInt("googleIntegrityTokenCache", 168) == 0
        ) {
            // A stored cache lifetime of 0 turns the integrity check off, and the job completes.
            Log.e(TAG, "getIntegrityToken: is disabled by manager")
            startActivity(CHECK_TOKEN)

            return
        }
        //check cache
        if (CacheControl.getInstance().isExpired(CHECK_TOKEN)
                .not()
        ) {
            // The entry is written after a type 0 verdict, so a passed check is reused until it
            // expires.
            Log.i(TAG, "getIntegrityToken: cached, return")
            startActivity(CHECK_TOKEN)
            return
        }
        // After a server error (and by default, when no flag is stored) a saved token is sent
        // again instead of requesting a new one. An empty saved token falls through to a fresh
        // request.
        if (SettingsStore.getStorage().decodeBool("googleIntegrityTokenServerError", true)) {
            val token = SettingsStore.getStorage()
                .decodeString("googleIntegrityToken", "") ?: ""
            if (token.isNotNullEmpty()) {
                checkIntegrityToken()
                return
            }
        }

        try {
            if (IntegrityHelper.instance == null) {
                IntegrityHelper.instance = IntegrityHelper()
            }
            // A new token is saved before the server check, so a later server error can reuse it.
            // A request failure shows the dialog in token mode, where declining closes the splash.
            IntegrityHelper.instance!!.requestToken(this, { token ->
                SettingsStore.getStorage().encode("googleIntegrityToken", token)
                if (BuildConfig.DEBUG_VERSION) Log.i(TAG, "getIntegrityToken: $token")

                checkIntegrityToken()
            }, { e ->
                Log.e(TAG, "checkIntegrityToken: ", e)
                showIntegrityFailDialog(
                    getString(R.string.google_error),
                    getString(R.string.google_integrity_error_message),
                    true
                )
            })
        } catch (e: Exception) {
            Log.e(TAG, "getIntegrityToken: ", e)
            startActivity(CHECK_TOKEN)
        }

    }

    fun startV2Ray() {
        // splashTunnelOnly, true by default, is passed as the second argument to the service
        // start.
        V2RayServiceManager.startV2Ray(
            this,
            SettingsStore.getStorage().decodeBool("splashTunnelOnly", true)
        )
    }

    private fun stopV2Ray() {
        // Stopping the service changes the running state, which the isRunning observer forwards to
        // any armed watcher.
        Utils.stopVService(this)
    }

    /**
     * sort by test results
     */
    fun sortByPing(callback: () -> Unit) {
        // Sorting runs on the IO dispatcher in lifecycleScope, so it is cancelled with the
        // activity. The callback is handed to the two-argument sortByPing, which decides when it
        // runs.
        lifecycleScope.launch(Dispatchers.IO, block = { sortByPing(this@WelcomeActivity, callback) })

    }


}
