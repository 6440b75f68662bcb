/*
 * Shows a timed screen that runs a chain of ad steps and closes when the chain resolves or the
 * countdown ends. The jobs list holds the keys of pending steps, and successJobs records each step
 * whose ad loaded. onCreate starts the native ad and the countdown, and one second later starts
 * the chain: rewarded, then rewarded interstitial, then interstitial. When rewarded ads are
 * disabled, a single step resolves at once instead. Each resolution goes through
 * calculateToFinish, which finishes the activity and calls disconnect when no ad loaded and the
 * stored connectedActivityStopOnFail flag is true. onPause and onDestroy also disconnect when the
 * screen leaves early with steps pending and none loaded.
 */
package co.pelnovia.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.graphics.drawable.Animatable as AnimationController
import co.bravatra.commonlib.admob.AdmobController
import co.bravatra.commonlib.admob.InterstitialManager
import co.bravatra.commonlib.admob.RewardedAdManager
import co.bravatra.commonlib.admob.enums.AdResult
import co.bravatra.commonlib.admob.models.NativeObject
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.belvetec.ang.databinding.ActivityConnectedBinding
import com.belvetec.ang.ui.BaseActivity
import com.belvetec.ang.util.Utils
import listeners.AdShowListener as InterstitialListener
import listeners.RewardListener as RewardedListener
import app.settings.SettingsStore
import app.settings.SplashCountdownTimer
import cache.CacheControl

class ConnectedActivity : BaseActivity() {
    private lateinit var binding: ActivityConnectedBinding
    private var anim: AnimationController? = null


    val TAG = "v2rayvpnca"

    /**
     * Countdown length, read once when the activity is constructed, with a default of 20. It sets
     * the progress bar maximum, and the timer is given duration * 1000L.
     */
    private val duration: Int = SettingsStore.getStorage().decodeInt("connectedActivityDuration", 20)

    /**
     * Keys of ad steps not yet resolved. An entry also acts as the run-once guard for
     * showInterstitial and showRewardedInterstitial, and an empty list means the chain is done.
     */
    val jobs: MutableList<String> = arrayListOf()
    /**
     * Keys of steps whose ad loaded, kept free of duplicates by addToSucceededJob. Only its
     * emptiness is ever checked, to decide whether to disconnect.
     */
    val successJobs: MutableList<String> = arrayListOf()

    private fun addToSucceededJob(from: String) {
        if (!successJobs.contains(from)) {
            Log.i(TAG, "addToSucceededJob: $from")
            successJobs.add(from)
        }
    }

    /**
     * Runs after steps resolve and from the timer UI. It finishes when no step is pending or
     * progressStep has reached duration, and otherwise does nothing.
     */
    private fun calculateToFinish() {
        Log.i(
            TAG,
            "finishMe: progressStep:$progressStep" + "  ,  jobs.size:${jobs.size} , successJobs.size:" + "${successJobs.size}"
        )

        // Every step resolved: disconnect only if none of them loaded and
        // connectedActivityStopOnFail is true (default false).
        if (jobs.isEmpty()) {
            if (successJobs.isEmpty() && SettingsStore.getStorage()
                    .decodeBool("connectedActivityStopOnFail", false)
            ) {
                Log.e(TAG, "calculateToFinish: disconnect , admob success is 0")
                disconnect()
            }
            // finished is set before finish() so that the onPause and onDestroy that follow skip
            // their own early-exit disconnect.
            finished = true
            finish()
            return
        }

        // When time runs out the screen closes even if ad steps are still pending; it disconnects
        // only when no ad loaded.
        if (progressStep >= duration) {
            if (successJobs.isEmpty() && SettingsStore.getStorage().decodeBool("connectedActivityStopOnFail", false)) {
                Log.e(TAG, "calculateToFinish: disconnect , progress is finished.")
                disconnect()
            }
            finished = true
            finish()
            return
        }
    }

    private fun disconnect() {
        Utils.stopVService(this)
    }


    lateinit var countDown: SplashCountdownTimer


    /**
     * Elapsed count derived from the timer's remaining value, in the same unit as duration.
     */
    var progressStep: Int = 0

    private fun initChronometer() {
        binding.timerProgressBar.max = duration
        countDown = SplashCountdownTimer(
            duration * 1000L
        ) { remainingTime ->
            onChronometerProgress(remainingTime)
        }
        countDown.start()
    }

    /**
     * Example: duration 20 and remainingTime 15 give progressStep 5, and the label shows 15. The
     * UI update is posted with runOnUiThread because views must only be touched on the UI thread,
     * whatever thread the timer calls back on.
     */
    private fun onChronometerProgress(remainingTime: Int) {
        progressStep = duration - remainingTime
        runOnUiThread {
            updateTimerUi()
        }
        Log.i(TAG, "initChronometer: $progressStep")
    }

    private fun updateTimerUi() {
        // The animated setProgress overload exists only from API 24 (N); older devices set the
        // value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.timerProgressBar.setProgress(progressStep, true);
        } else {
            binding.timerProgressBar.progress = progressStep
        }
        binding.txtTimer.text = (duration - progressStep).toString()

        // Reaching the end here closes the screen even while ad steps are still pending.
        if (progressStep >= duration) {
            if (successJobs.isEmpty() && SettingsStore.getStorage().decodeBool(
                    "connectedActivityStopOnFail",
                    false
                )
            ) {
                disconnect()
            }
            calculateToFinish()
        }
    }

    /**
     * These string keys name the three ad steps stored in jobs and successJobs.
     */
    companion object {
        private const val INTERSTITIAL = "interstitial"
        private const val REWARD = "reward"
        private const val REWARD_INTERSTITIAL = "interstitial_reward"

        /** A task started for this screen succeeded: its result is logged. */
        @JvmStatic
        fun onTaskSuccess(activity: ConnectedActivity, result: Any?) {
            Log.i(activity.TAG, "onTaskSuccess: $result")
        }
    }

    /**
     * Always queues the interstitial step. With rewarded ads enabled it also queues the two
     * rewarded steps and starts the chain at showRewarded. Otherwise the interstitial step
     * resolves straight away through showFairbidInterstitial.
     */
    private fun loadAdsOnCreate() {
        jobs.add(INTERSTITIAL)
        if (AdmobController.getInstance().isRewardedEnabled()) {
            jobs.add(REWARD)
            jobs.add(REWARD_INTERSTITIAL)
            showRewarded()
        } else {
            showFairbidInterstitial()
        }
    }

    /**
     * Removing a key that is already gone does nothing, so the several callbacks that remove the
     * same key can fire in any order.
     */
    private fun removeJob(from: String) {
        Log.i(TAG, "removeJob: $from")
        jobs.remove(from)
    }

    /**
     * Resolves the interstitial step without showing an ad. When it is the only job,
     * calculateToFinish sees an empty list and closes the screen.
     */
    private fun showFairbidInterstitial() {
        removeJob(INTERSTITIAL)
        calculateToFinish()
    }

    /**
     * Last link of the rewarded chain. The guard returns once the interstitial step is no longer
     * pending, so a repeated trigger shows no second ad. onLoad marks success, and onEnd resolves
     * the step and checks for finish.
     */
    private fun showInterstitial() {
        if (!jobs.contains(INTERSTITIAL)) {
            Log.i(TAG, "showInterstitial: already executed , return")
            return
        }
        Log.i(TAG, "showInterstitial exec!")
        AdmobController.getInstance().showInterstitial(
            "connected_activity",
            false,
            object : InterstitialListener {
                override fun onEnd(result: AdResult) {
                    Log.i(TAG, "showInterstitial: jobs.size=" + jobs.size)
                    removeJob(INTERSTITIAL)
                    calculateToFinish()
                }

                override fun onLoad() {
                    addToSucceededJob(INTERSTITIAL)
                }
            })
    }

    /**
     * The container is hidden first and stays hidden unless bindNativeAd receives a usable ad.
     * Nothing is requested when the controller reports native ads off.
     */
    private fun showNative() {
        binding.nativePlaceLayout.visibility = View.GONE
        val controller = AdmobController.getInstance()
        if (!controller.isAdOff("getNativeItem")) {
            InterstitialManager.getNativeInstance()
                .loadNative("connected_activity") { bindNativeAd(it) }
        }
    }


    /**
     * Ignores any result that is not a NativeObject or has no nativeAd, which leaves the container
     * hidden.
     */
    private fun bindNativeAd(o: Any?) {
        if (o is NativeObject) {
            val nativeAd = o.nativeAd ?: return
            // The layout holds the assets inside a NativeAdView; they are registered and
            // filled before the ad is set.
            val nativeAdView = binding.nativePlaceLayout.parent as NativeAdView

            nativeAdView.isSelected = true
            nativeAdView.headlineView = binding.txtTitle
            nativeAdView.bodyView = binding.txtDescription
            nativeAdView.imageView = binding.image
            nativeAdView.callToActionView = binding.btnSeeAd

            binding.txtTitle.text = nativeAd.headline
            binding.txtDescription.text = nativeAd.body

            // Only the first image is shown. If it has no drawable, the image view keeps whatever
            // the layout gives it.
            if (nativeAd.images.isNotEmpty()) {
                val firstImage = nativeAd.images[0]
                val image = firstImage.drawable
                if (image != null) {
                    binding.image.setImageDrawable(image);
                }
            }

            binding.btnSeeAd.text = nativeAd.callToAction

            binding.txtLabel.text = "Ad"

            nativeAdView.setNativeAd(nativeAd);
            binding.nativePlaceLayout.visibility = View.VISIBLE
        }
    }


    /**
     * onLoad marks success and resolves the step at once, but the chain moves to
     * showRewardedInterstitial only on dismissal or failure. No callback here calls
     * calculateToFinish, so finishing depends on later steps or the timer.
     */
    private fun showRewarded() {
        Log.i(TAG, "showRewarded: exec!")
        AdmobController.getInstance().showReward(
            "connected_activity",
            serverSideVerificationOptions,
            object : RewardedListener {
                override fun onAdDismissed() {
                    removeJob(REWARD)
                    Log.i(TAG, "showRewarded > onAdDismissed: ")
                    showRewardedInterstitial()
                }

                override fun onFail(p0: Any?) {
                    removeJob(REWARD)
                    Log.e(TAG, "showRewarded > onFail: ")
                    showRewardedInterstitial()
                }

                override fun onLoad() {
                    removeJob(REWARD)
                    addToSucceededJob(REWARD)
                }

                override fun onUserEarnedReward(p0: RewardItem) {
                    removeJob(REWARD)
                    Log.i(TAG, "showRewarded >  onUserEarnedReward: ${p0.amount}")
                }

            })
    }

    private fun showRewardedInterstitial() {
        if (!jobs.contains(REWARD_INTERSTITIAL)) {
            Log.i(TAG, "showRewardedInterstitial: already executed , return")
            return
        }
        Log.i(TAG, "showRewardedInterstitial: exec!")
        val controller = AdmobController.getInstance()
        val verificationOptions = serverSideVerificationOptions
        val listener = object : RewardedListener {
            override fun onAdDismissed() {
                removeJob(REWARD_INTERSTITIAL)
                Log.i(TAG, "showRewardedInterstitial > onAdDismissed: ")
                showInterstitial()
            }

            override fun onFail(p0: Any?) {
                removeJob(REWARD_INTERSTITIAL)
                Log.e(TAG, "showRewardedInterstitial > onFail: ")
                showInterstitial()
            }

            override fun onLoad() {
                addToSucceededJob(REWARD_INTERSTITIAL)
                removeJob(REWARD_INTERSTITIAL)
            }

            override fun onUserEarnedReward(p0: RewardItem) {
                removeJob(REWARD_INTERSTITIAL)
                Log.i(TAG, "showRewardedInterstitial >  onUserEarnedReward: ${p0.amount}")
            }

        }
        // When the controller reports this ad off, the listener's onFail is called directly so the
        // chain still moves on to showInterstitial.
        if (!controller.isAdOff("showRewardedInterstitial")) {
            RewardedAdManager.getRewardedInterstitialInstance().show(
                "connected_activity",
                verificationOptions,
                listener
            )
        } else {
            listener.onFail(null)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate: $duration")
        binding = ActivityConnectedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showNative()
        initChronometer()

        // The ad chain starts one second after creation on the main looper, while the countdown is
        // already running.
        Handler(
            Looper.getMainLooper()
        ).postDelayed({ loadAdsOnCreate() }, 1000)


        CacheControl.getInstance().setExpiry(
            "app_on_start",
            12,
            SettingsStore.getStorage().decodeInt("appOnStartAdCache", 5)
        )

    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy: ")
        super.onDestroy()
        anim?.stop()
        // Stops the countdown so its callback no longer updates the views of a destroyed activity.
        countDown.cancel()
        // Disconnects when the screen is destroyed before finishing, with steps still pending and
        // no ad loaded. Unlike calculateToFinish, this check ignores connectedActivityStopOnFail.
        if (!finished && jobs.isNotEmpty() && successJobs.isEmpty()) {
            Log.e(
                TAG,
                "onDestroy: disconnect : jobs.size" + jobs.size.toString() + " successJobs.size:" + successJobs.size.toString()
            )
            disconnect()
        }
    }

    var finished = false

    override fun onPause() {
        Log.i(TAG, "onPause: ")
        super.onPause()
        // Same early-exit rule as onDestroy, but it also finishes the activity, so leaving while
        // ads are pending and none loaded closes the screen.
        if (!finished && jobs.isNotEmpty() && successJobs.isEmpty()) {
            Log.e(
                TAG,
                "onPause: disconnect : jobs.size" + jobs.size.toString() + " successJobs.size:" + successJobs.size.toString()
            )
            disconnect()
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop: ")
    }
}
