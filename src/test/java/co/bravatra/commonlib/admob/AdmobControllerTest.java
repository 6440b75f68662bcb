/*
 * Robolectric tests of the ad controller and its interstitial, native and rewarded managers, run
 * against a fully set-up BaseActivity. Every listener callback is recorded as a short string in
 * one shared list, so each test can assert which callbacks came and in what order. setUp clears
 * every singleton so no controller or manager state carries over between tests. The static
 * MobileAds.loadFails flag chooses whether ad loads fail, and tearDown turns it off again.
 * CommonPrefs entries written before a call drive the targets, the show flag and the counters that
 * the assertions read back.
 */
package co.bravatra.commonlib.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import co.bravatra.commonlib.CommonPrefs;
import android.telephony.TelephonyManager;

import co.bravatra.commonlib.AppContextProvider;
import co.bravatra.commonlib.admob.enums.AdResult;
import co.bravatra.commonlib.admob.models.CountItem;
import co.bravatra.commonlib.admob.models.NativeObject;

import callbacks.AdResultListener;

import com.belvetec.ang.ui.BaseActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.yb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import listeners.AdShowListener;
import listeners.InitListener;
import listeners.RewardListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextProvider.class)
public class AdmobControllerTest {
    /**
     * Shared by all three listeners. Callbacks that run only when the main looper is idled land
     * here later than the call that caused them, so tests call idle() before asserting.
     */
    private final List<String> events = new ArrayList<>();
    private BaseActivity activity;

    /**
     * onError records only the first four characters of the message, so an assertion can match a
     * fixed code prefix whatever text follows it.
     */
    private final InitListener initListener = new InitListener() {
        @Override public void before() { events.add("before"); }
        @Override public void onConsent(boolean granted) { events.add("consent:" + granted); }
        @Override public void onComplete() { events.add("complete"); }
        @Override public void onError(String error) { events.add("error:" + error.substring(0, 4)); }
    };
    private final AdShowListener showListener = new AdShowListener() {
        @Override public void onLoad() { events.add("load"); }
        @Override public void onEnd(AdResult result) { events.add(result.name()); }
    };
    /**
     * Uses the same "load" label as the show listener, so both ad kinds produce comparable
     * sequences. String concatenation turns a null error into "fail:null".
     */
    private final RewardListener rewardListener = new RewardListener() {
        @Override public void onLoad() { events.add("load"); }
        @Override public void onUserEarnedReward(RewardItem item) { events.add("reward:" + item.getAmount()); }
        @Override public void onAdDismissed() { events.add("dismissed"); }
        @Override public void onFail(Object error) { events.add("fail:" + error); }
    };

    @Before
    public void setUp() {
        // The keys are set first. The static instances below are then cleared, so each test builds
        // a new controller and new managers rather than reusing another test's queues, retry
        // counts or consent state.
        AdmobController.getInstance().setAdmobKeys("{\"interstitial\": \"i\", \"native\": \"n\", \"rewarded\": \"r\", \"rewarded_interstitial\": \"ri\"}");
        AdmobController.instance = null;
        InterstitialManager.instance = null;
        InterstitialManager.nativeInstance = null;
        RewardedAdManager.instance = null;
        RewardedAdManager.rewardedInterstitialInstance = null;
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The flag is static, so a failing-load test would otherwise make every later test's loads
        // fail as well.
        MobileAds.loadFails = false;
    }

    private static void idle() {
        // Runs the tasks that are due on the main looper, which is where the init, load and show
        // callbacks in these tests are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void putBoolean(String key, boolean value) {
        // Initialises CommonPrefs before its editor is used, so the helper can run before any
        // controller exists.
        CommonPrefs.init();
        CommonPrefs.editor.putBoolean(key, value).commit();
    }

    /**
     * Returns a controller whose init has already finished. The init callbacks are cleared, so the
     * caller asserts only on events from its own show calls.
     */
    private AdmobController started() {
        AdmobController controller = AdmobController.getInstance();
        controller.init(false, activity, initListener, null);
        idle();
        events.clear();
        return controller;
    }

    @Test
    public void adsAreOffWhenTheFlagIsOffOrTheCountryIsBlockedWithoutVpn() {
        putBoolean("showAdmob", false);
        AdmobController controller = started();
        assertFalse(controller.isShowAdmob());
        assertTrue(controller.isAdOff("test"));
        // With the flag off, both shows end at once without a "load": the interstitial ends FAILED
        // and the reward fails with a null error.
        controller.showInterstitial("splash", false, showListener);
        controller.showReward("splash", null, rewardListener);
        assertEquals(Arrays.asList("FAILED", "fail:null"), events);

        events.clear();
        putBoolean("showAdmob", true);
        // Second case: the flag is on, but the SIM country is IR and no VPN is set up.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("IR");
        // Dropping the instance forces a new controller to read the new flag and country.
        AdmobController.instance = null;
        controller = AdmobController.getInstance();
        controller.init(false, activity, initListener, null);
        // The error arrives during init itself, before any idle, and the controller never reaches
        // the initialized state.
        assertEquals(Collections.singletonList("error:1001"), events);
        assertTrue(controller.isAdOff("test"));
        assertFalse(controller.initialized.get());
    }

    @Test
    public void initRunsOnceWithConsentThenCompletes() {
        // Turns on the consent step, which adds the "consent:" callback to the init sequence.
        putBoolean("activeGDPR", true);
        AdmobController controller = AdmobController.getInstance();
        controller.init(false, activity, initListener, null);
        // Only "before" is delivered synchronously. Consent and completion come after the looper
        // runs.
        assertEquals(Collections.singletonList("before"), events);
        idle();
        assertTrue(controller.consentInformation.canRequestAds());
        // consent stored by an earlier start may let the ads start before the update answers
        List<String> sorted = new ArrayList<>(events);
        Collections.sort(sorted);
        assertEquals(Arrays.asList("before", "complete", "consent:true"), sorted);

        // A second init does not call "before" again but still reports "complete", so a caller of
        // a repeated init is told it is ready.
        controller.init(false, activity, initListener, null);
        idle();
        assertEquals(2, Collections.frequency(events, "complete"));
        assertEquals(1, Collections.frequency(events, "before"));
        assertFalse(controller.isAdOff("test"));
    }

    @Test
    public void targetsAreStoredAsJsonAndReadByKind() {
        // Two interstitial targets are stored; "off" has a count of 0.
        AdmobController.saveInterstitialTargets(new ArrayList<>(Arrays.asList(new CountItem(1, "splash"), new CountItem(0, "off"))));
        AdmobController.saveRewardedTargets(new ArrayList<>(Collections.singletonList(new CountItem(2, "connected_activity"))));
        // A null list reads back as no native targets, shown by the size-0 assertion below.
        AdmobController.saveNativeTargets(null);
        // Written straight under the preference key, in the form with a "repeat" field, which
        // getRepeatGap returns.
        CommonPrefs.putString("admobTargets_target_rewarded_interstitial_", "[{\"name\":\"ri\",\"count\":3,\"repeat\":2}]");
        AdmobController controller = AdmobController.getInstance();

        assertEquals(2, controller.getTargets("interstitial").size());
        assertEquals(0, controller.getTargets("native").size());
        // The empty kind returns every stored target: 2 interstitial + 1 rewarded + 0 native + 1
        // rewarded interstitial = 4.
        assertEquals(4, controller.getTargets("").size());
        assertEquals("connected_activity", controller.getTargets("reward").get(0).getName());
        CountItem remote = controller.getTargets("rewarded_interstitial").get(0);
        assertEquals(3, remote.getCount());
        assertEquals(2, remote.getRepeatGap());
        // True when any named target is an interstitial target with a nonzero count: "splash" has
        // count 1. Below, "off" has count 0 and "connected_activity" is only a rewarded target, so
        // the result is false.
        assertTrue(controller.hasInterstitialForTargets(new String[]{"x", "splash"}));
        assertFalse(controller.hasInterstitialForTargets(new String[]{"off", "connected_activity"}));
    }

    @Test
    public void interstitialLoadsShowsAndIsDismissed() {
        AdmobController.saveInterstitialTargets(new ArrayList<>(Collections.singletonList(new CountItem(1, "splash"))));
        AdmobController controller = started();
        // When the second argument is true, the call ends FAILED without loading anything.
        controller.showInterstitial("splash", true, showListener);
        assertEquals(Collections.singletonList("FAILED"), events);
        events.clear();

        controller.showInterstitial("splash", false, showListener);
        idle();
        assertEquals(Arrays.asList("load", "SHOWN", "DISMISSED"), events);
        // The show uses up the target: the splash counter goes from 1 to 0 and the seen counter
        // goes from 0 to 1.
        assertEquals(0, CommonPrefs.getInt(-1, "interstitial_splash"));
        assertEquals(1, CommonPrefs.getInt(0, "admobSeen"));
        // The loaded ad was taken from the queue to be shown, so nothing is left over.
        assertTrue(InterstitialManager.getInstance().adQueue.isEmpty());
    }

    @Test
    public void failedInterstitialLoadIsRetriedThenFails() {
        AdmobController.saveInterstitialTargets(new ArrayList<>(Collections.singletonList(new CountItem(1, "splash"))));
        AdmobController controller = started();
        MobileAds.loadFails = true;
        controller.showInterstitial("splash", false, showListener);
        idle();
        // the show ends once; the first load and two retries ("admobRetryOnFail" is 2 by default)
        assertEquals(Collections.singletonList("FAILED"), events);
        // One failed show leaves retryCount at 2, the default retry limit.
        assertEquals(2, InterstitialManager.getInstance().retryCount);

        // a later show starts a new series: its retry loads an ad for the next show
        controller.showInterstitial("splash", false, showListener);
        // Only the first queued task runs while loads still fail. Loads are then allowed, so the
        // retry succeeds; this show still ends FAILED and its ad waits in the queue.
        shadowOf(Looper.getMainLooper()).runOneTask();
        MobileAds.loadFails = false;
        idle();
        assertEquals(Arrays.asList("FAILED", "FAILED"), events);
        assertEquals(1, InterstitialManager.getInstance().adQueue.size());
    }

    @Test
    public void rewardedAdsShowRewardAndReload() {
        AdmobController controller = started();
        controller.showReward("connected_activity", null, rewardListener);
        idle();
        assertEquals(Arrays.asList("load", "reward:1", "dismissed"), events);
        // No rewarded target is saved in this test, yet after the show the counter for this target
        // reads 0.
        assertEquals(0, CommonPrefs.getInt(-1, "rewarded_connected_activity"));
        // After dismissal the manager holds an ad again, which shows it reloads after each show.
        assertNotNull(RewardedAdManager.instance.adOrTag);

        events.clear();
        RewardedAdManager.getRewardedInterstitialInstance().show("connected_activity", null, rewardListener);
        idle();
        assertEquals(Arrays.asList("load", "reward:1", "dismissed"), events);
        // The rewarded-interstitial manager keeps its own counter under its own key prefix,
        // separate from the rewarded one.
        assertEquals(0, CommonPrefs.getInt(-1, "rewarded_interstitial_connected_activity"));
    }

    @Test
    public void nativeAdIsServedToTheWaitingRequest() {
        started();
        List<Object> served = new ArrayList<>();
        InterstitialManager manager = InterstitialManager.getNativeInstance();
        // Passes a method reference as the result listener. Once the load is delivered, the
        // request is served and removed from the pending list.
        manager.loadNative("connected_activity", served::add);
        idle();
        assertEquals(1, served.size());
        assertNotNull(((NativeObject) served.get(0)).getNativeAd().getHeadline());
        assertEquals(1, manager.nativeServedItems.size());
        assertTrue(manager.pendingRequests.isEmpty());

        // a dispatcher given a callback serves it once, its own waiting request left out
        List<Object> own = new ArrayList<>();
        AdResultListener waiting = own::add;
        // The first pending request holds the dispatcher's own callback and is named from that
        // callback's class; the second belongs to another caller.
        manager.pendingRequests.add(new PendingNativeRequest(waiting.getClass().getSimpleName(), waiting));
        manager.pendingRequests.add(new PendingNativeRequest("other", served::add));
        Calendar later = Calendar.getInstance();
        later.add(Calendar.HOUR, 1);
        // One load with `waiting` as the callback gives `own` one ad, not two, and raises `served`
        // from 1 to 2.
        new AdCallbackDispatcher(manager, activity, later, waiting, 0).onNativeAdLoaded(new yb());
        assertEquals(1, own.size());
        assertEquals(2, served.size());
    }
}
