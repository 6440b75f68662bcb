package com.belvetec.ang.ui;

import android.graphics.drawable.Drawable;
import co.bravatra.commonlib.CommonPrefs;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belvetec.ang.service.V2RayServiceManager;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

/** Base of the app's screens. */
public class BaseActivity extends AppCompatActivity {
    /** Whether an in-app review can be shown; the review-info request sets it. */
    public boolean reviewReady;

    /** The rewarded ads' server-side verification options; initServerSideVerificationOptions builds them. */
    public ServerSideVerificationOptions serverSideVerificationOptions;

    /** The ads load and show on the screen in front. */
    @Override
    protected void onResume() {
        super.onResume();
        CommonPrefs.activity = this;
    }

    public static void setReviewReady(BaseActivity activity, boolean ready) {
        activity.reviewReady = ready;
    }

    public Drawable getCompatibleDrawable(int id) {
        return ContextCompat.getDrawable(this, id);
    }

    public void initServerSideVerificationOptions() {
        serverSideVerificationOptions = new ServerSideVerificationOptions();
    }

    public boolean isV2RayVpnServiceRunning() {
        return V2RayServiceManager.INSTANCE.getCore().isRunning();
    }

    /** Counts one more connection toward the in-app review prompt ("googleReviewCounter"). */
    public void increaseServerUsage(String tag) {
        int count = CommonPrefs.getInt(0, "googleReviewCounter") + 1;
        CommonPrefs.putInt(count, "googleReviewCounter");
        Log.i(tag, "increaseServerUsage: " + count);
    }
}
