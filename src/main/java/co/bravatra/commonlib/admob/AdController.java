package co.bravatra.commonlib.admob;

import co.bravatra.commonlib.CommonPrefs;
import android.util.Log;

import co.bravatra.commonlib.admob.models.CountItem;

import com.belvetec.ang.ui.BaseActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.android.ump.ConsentInformation;
import com.google.gson.reflect.TypeToken;

import init.InitTask;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the ad front door and the ad managers: the ad switch and keys, the consent state, the
 * stored placement targets and the per-placement counts.
 */
public abstract class AdController {

    public final String TAG = getClass().getSimpleName();
    public boolean showAdmob = true;
    public ConsentInformation consentInformation;

    public boolean isShowAdmob() {
        return showAdmob;
    }

    /**
     * The ad unit ids as a JSON object by format ("interstitial", "native", "rewarded",
     * "rewarded_interstitial"); null clears them.
     */
    public void setAdmobKeys(String keys) {
        CommonPrefs.putString("admobKeys", keys);
    }

    public String getAdUnitId(String format) {
        try {
            return new JSONObject(CommonPrefs.getString("admobKeys", "{}")).optString(format);
        } catch (JSONException e) {
            return "";
        }
    }

    /** Nothing to set up before consent: the managers are made on first use. */
    public void prepare(BaseActivity activity) {
    }

    /** Starts the ads SDK once per task; the task's listener hears when it is up. */
    public void initializeAds(BaseActivity activity, InitTask task, String reason) {
        if (!task.start()) return;
        Log.i(TAG, "initializeAds: " + reason);
        MobileAds.initialize(activity, task::complete);
    }

    /** The targets saved under "admobTargets_" + prefix; none when nothing (or null) was saved. */
    public Collection<? extends CountItem> getSavedTargets(String prefix) {
        ArrayList<CountItem> targets = new Gson().fromJson(CommonPrefs.getString("admobTargets_" + prefix, "[]"),
                new TypeToken<ArrayList<CountItem>>() {}.getType());
        return targets != null ? targets : new ArrayList<>();
    }

    /** A placement's count: raised by each show request, set back to 0 once its ad shows. */
    public int getCount(String prefix, String name) {
        return CommonPrefs.getInt(0, prefix + name);
    }

    public static void setCount(int value, String key) {
        CommonPrefs.putInt(value, key);
    }

    /** Counts each ad shown, for the "seen" request header. */
    static void countSeen() {
        CommonPrefs.putInt(CommonPrefs.getInt(0, "admobSeen") + 1, "admobSeen");
    }
}
