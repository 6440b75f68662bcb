/*
 * onCreate shows the first stored server's name, sets the initial state, fills the sponsor card
 * and wires the connect button to toggleConnection, which stops the service or obtains VPN
 * permission before V2RayServiceManager.startV2Ray. State broadcasts reach the view model's
 * isRunning, whose observer calls setConnected; setConnected keeps the label, button and
 * one-second timer in step. The timer ticks on its own thread through ConnectionTimerTask,
 * formatting with the shared synchronized formatter.
 */
package com.belvetec.ang.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.settings.LazySupplier;
import app.settings.SettingsStore;

import co.bravatra.commonlib.firebase.push.DialogActionListener;
import co.bravatra.commonlib.firebase.update.UpdateChecker;

import co.pelnovia.models.Sponsor;
import co.pelnovia.ui.ConnectedActivity;

import com.belvetec.ang.R;
import com.belvetec.ang.databinding.ActivityMainStyleDeltaBinding;
import com.belvetec.ang.dto.ServerProfile;
import com.belvetec.ang.handler.MmkvManager;
import com.belvetec.ang.service.V2RayServiceManager;
import com.belvetec.ang.util.Utils;
import com.belvetec.ang.viewmodel.MainViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The main screen: the selected server, the connect button and the connection state (first from
 * the splash's "btnUi" extra or the running service, then from its broadcasts), the time connected
 * and the stored sponsor's card.
 */
public class MainActivity extends BaseActivity {
    /**
     * Package-visible so ConnectionTimerTask can write the elapsed time into its txtTime view.
     */
    ActivityMainStyleDeltaBinding binding;
    private MainViewModel mainViewModel;
    /**
     * The last state given to setConnected; the observer reads it first, so the connected screen
     * opens only on a change to running.
     */
    private boolean connected;
    /**
     * Non-null only while a timer runs, which keeps at most one ticking.
     */
    private Timer connectionTimer;
    private static final Lazy<SimpleDateFormat> timeFormat = LazyKt.lazy(new LazySupplier(6));

    private final ActivityResultLauncher<Intent> requestVpnPermission = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    V2RayServiceManager.INSTANCE.startV2Ray(this, false);
                }
            });

    /** The format of the connection time, hours to seconds. */
    public static Object lazyValue() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // UTC stops the zone offset from shifting an elapsed count: 3,725,000 ms shows 01:02:05.
        // HH wraps at a day, so 25 hours shows 01:00:00.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Synchronized because SimpleDateFormat is not thread-safe and the timer thread and main
     * thread share this one instance.
     */
    static synchronized String formatConnectionTime(long millis) {
        return timeFormat.getValue().format(millis);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainStyleDeltaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs at most once, for the first guid: a name shows only if its profile reads, the
        // address replacing empty remarks.
        for (String guid : MmkvManager.INSTANCE.decodeServerList()) {
            ServerProfile profile = MmkvManager.INSTANCE.decodeServerConfig(guid);
            if (profile != null) {
                binding.txtServerName.setText(profile.getRemarks().isEmpty() ? profile.getAddress() : profile.getRemarks());
            }
            break;
        }
        // setConnected(true) starts the timer from now, so a connection already running shows time
        // since this screen opened.
        setConnected(getIntent().getBooleanExtra("btnUi", false) || isV2RayVpnServiceRunning());
        // With no stored sponsor JSON, fromJson returns null and the card stays hidden.
        Sponsor sponsor = new Gson().fromJson(SettingsStore.getStorage().decodeString("sponsor", ""), Sponsor.class);
        binding.includeSponsor.getRoot().setVisibility(sponsor == null ? View.GONE : View.VISIBLE);
        if (sponsor != null) {
            binding.includeSponsor.txtLabel.setText(sponsor.getLabel());
            binding.includeSponsor.txtTitle.setText(sponsor.getTitle());
            binding.includeSponsor.txtDescription.setText(sponsor.getDescription());
            binding.includeSponsor.btnSee.setOnClickListener(new DialogActionListener(DialogActionListener.SPONSOR_CLICK, this, sponsor));
        }
        binding.btnConnect.setOnClickListener(view -> toggleConnection());
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // A second call on the same view model returns early, so a recreated screen does not
        // register the receiver twice.
        mainViewModel.startListenBroadcast();
        mainViewModel.isRunning().observe(this, running -> {
            // a connection made from this screen opens the connected screen, where its ads play
            if (running && !connected) startActivity(new Intent(this, ConnectedActivity.class));
            setConnected(running);
        });
        UpdateChecker.showUpdateIfNeeded(new MainActivityListener(this));
    }

    /**
     * Stopping only asks the service to stop; the UI flips when its stop broadcast arrives.
     * prepare returns null once VPN access is granted, allowing a direct start.
     */
    private void toggleConnection() {
        if (connected) {
            Utils.INSTANCE.stopVService(this);
            return;
        }
        Intent permission = VpnService.prepare(this);
        if (permission != null) {
            requestVpnPermission.launch(permission);
        } else {
            V2RayServiceManager.INSTANCE.startV2Ray(this, false);
        }
    }

    private void setConnected(boolean running) {
        connected = running;
        binding.tvTestState.setText(running ? R.string.main_state_connected : R.string.main_state_not_connected);
        binding.btnConnect.setSelected(running);
        if (running) {
            initConnectionTimer();
        } else {
            stopConnectionTimer();
            binding.txtTime.setText(formatConnectionTime(0));
        }
    }

    private void initConnectionTimer() {
        if (connectionTimer == null) {
            connectionTimer = new Timer();
            // First tick at once, then every 1000 ms, each measuring from the start time captured
            // here.
            connectionTimer.scheduleAtFixedRate(new ConnectionTimerTask(this, System.currentTimeMillis()), 0, 1000);
        }
    }

    private void stopConnectionTimer() {
        if (connectionTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared for the next
            // connect to make a new one.
            connectionTimer.cancel();
            connectionTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so it no longer posts ticks to a destroyed screen.
        stopConnectionTimer();
        super.onDestroy();
    }

    /** Offers the newer version that UpdateChecker found: its text, "update" opens its url. */
    public static void showUpdateDialog(MainActivity activity, Object update) {
        // read by field name, so any update model with text/url/force fits
        JsonObject info = new Gson().toJsonTree(update).getAsJsonObject();
        // Without a true "force" the dialog is cancellable and offers a later button; with it,
        // only the update button closes it.
        boolean force = info.has("force") && info.get("force").getAsBoolean();
        String url = info.has("url") ? info.get("url").getAsString() : "";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.main_update_title)
                .setMessage(info.has("text") ? info.get("text").getAsString() : "")
                .setCancelable(!force)
                .setPositiveButton(R.string.main_update, (dialog, which) -> onLinkClick(activity, url, null));
        if (!force) {
            builder.setNegativeButton(R.string.main_update_later, MainActivity::onDialogClick);
        }
        builder.show();
    }

    public static void onLinkClick(MainActivity activity, String link, View view) {
        try {
            // A link no installed app can open is only logged.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Log.e("MainActivity", "onLinkClick: ", e);
        }
    }

    public static void onSponsorClick(MainActivity activity, Sponsor sponsor, View view) {
        onLinkClick(activity, sponsor.getUrl(), view);
    }

    /**
     * Each of these three handlers only dismisses the dialog it is given.
     */
    public static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onSecondDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onThirdDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
