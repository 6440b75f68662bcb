/*
 * Routes ad and camera callbacks through one class, and each entry point casts the four Object
 * slots to its own types. apply and y work as a pair. Under the owner's a_3 lock, apply builds a
 * second instance with kind 3 and reordered slots, hands it to P9.b_2.q and stores the returned
 * future in the owner's h. y runs on that instance under the same lock and records the completer
 * in the owner's i. onNativeAdLoaded stores a new native ad, prunes expired entries and delivers
 * the ad to waiting requests, while onResult shows a rewarded ad or reports failure.
 */
package co.bravatra.commonlib.admob;

import G.I_2;

import android.app.Activity;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.util.Preconditions;

import callbacks.AdResultListener;
import callbacks.AdShowListener;

import co.bravatra.commonlib.admob.models.NativeServedItem;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.internal.ads.yb;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import x.W_2;

import x8.B_2;

import z.u_2;

/**
 * Shared callback holder; {@code kind} selects the behaviour of {@link #onResult(Object)}.
 */
public final class AdCallbackDispatcher
        implements NativeAd.OnNativeAdLoadedListener, AdResultListener, c0.i_2, J.a_2 {
    /**
     * Within this class only onResult reads kind, and apply creates the kind 3 instances that y
     * runs on.
     */
    public final int kind;
    public final Object owner;
    public final Object context;
    public final Object extra;
    public final Object listener;

    /**
     * The four Object slots mean different things per method: apply, onNativeAdLoaded, onResult
     * and y each cast them to their own types, so an instance only works for the method it was
     * built for.
     */
    public AdCallbackDispatcher(Object owner, Object context, Object extra, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.extra  = extra;
        this.listener = listener;
    }

    @Override
    public r5.b_2 apply(Object obj) {
        W_2 self   = (W_2) owner;
        CameraDevice device            = (CameraDevice) context;
        u_2 sessionStateCallback     = (u_2) extra;
        List outputConfigs = (List) listener;
        // When the owner's v.b flag is set, j() is called on every entry returned by the owner's
        // b.E() before the session is started.
        if (self.v.b) {
            for (W_2 session : (ArrayList<W_2>) self.b.E()) {
                session.j();
            }
        }
        self.l("start openCaptureSession");
        r5.b_2 result;
        // Holding a_3 keeps the m check, the b.Q registration and the write of h together, and y
        // takes the same lock, so no other block holding it can run in between.
        synchronized (self.a_3) {
            // When m is set, nothing is registered and the caller gets a J.j_2 wrapping a
            // CancellationException.
            if (self.m) {
                CancellationException cancelled = new CancellationException("Opener is disabled");
                result = new J.j_2(cancelled, 1);
            } else {
                self.b.Q(self);
                Handler handler = self.c;
                k4.u_2 deviceCompat = new k4.u_2(device, handler);
                // The new instance reorders the slots to (owner, outputConfigs, deviceCompat,
                // sessionStateCallback), the order y casts them in; passing apply's own slot order
                // would make y's casts throw ClassCastException.
                c0.k_2 future = P9.b_2.q(new AdCallbackDispatcher(self, outputConfigs, deviceCompat, sessionStateCallback, 3));
                // h is assigned before the listener is attached and before J.h_2.d reads it back,
                // so the returned result is built from this call's future.
                self.h = future;
                e7.n_2 futureCallback = new e7.n_2(self);
                I.a_2 executor = co.bravatra.commonlib.CommonPrefs.directExecutor();
                future.a(new J.g_2(0, future, futureCallback), executor);
                result = J.h_2.d(self.h);
            }
        }
        return result;
    }

    @Override
    public void onNativeAdLoaded(yb ad) {
        InterstitialManager self  = (InterstitialManager) owner;
        // A destroyed activity gets no new item: the ad's a.u() is called instead, and a
        // RemoteException there is only logged.
        if (((Activity) context).isDestroyed()) {
            try {
                // keeps the RemoteException catch legal
                if (false) {
                    throw (RemoteException) null;
                }
                ad.a.u();
            } catch (RemoteException e) {
                y3.h_2.g("", e);
            }
        } else {
            NativeServedItem item = new NativeServedItem();
            item.setNativeAd(ad);
            // The served time comes from the Calendar passed in extra, not from the current clock.
            item.setTime(((Calendar) extra).getTimeInMillis());
            ArrayList items = self.nativeServedItems;
            items.add(item);
            String tag = self.tag;
            Log.i(tag, "loadNative  > serve >  add new: " + items.size());
            AdLoader adLoader = self.adLoader;
            boolean loading;
            try {
                // keeps the RemoteException catch legal
                if (false) {
                    throw (RemoteException) null;
                }
                // A failed check counts as not loading, so the pruning and delivery below still
                // run.
                loading = adLoader.b.d();
            } catch (RemoteException e) {
                y3.h_2.j("Failed to check if ad is loading.", e);
                loading = false;
            }
            // While the loader reports it is still loading, the item stays in the list and pending
            // requests are left for a later call.
            if (!loading) {
                if (!items.isEmpty()) {
                    // An item is expired when its time is earlier than now: an item stored at 1000
                    // ms is removed when now is 1500 ms, while one stored at 1500 ms stays. The
                    // stream path with ServedTimeFilter kind 0 and the loop apply the same rule on
                    // different API levels.
                    long now = Calendar.getInstance().getTimeInMillis();
                    ArrayList expired = new ArrayList<>();
                    List expiredItems = expired;
                    if (Build.VERSION.SDK_INT >= 24) {
                        expiredItems = (List) ((ArrayList<NativeServedItem>) items).stream().filter(new ServedTimeFilter(now, 0))
                                .collect(java.util.stream.Collectors.toList());
                    } else {
                        for (NativeServedItem servedItem : (ArrayList<NativeServedItem>) items) {
                            if (servedItem.getTime() < now) {
                                expired.add(servedItem);
                            }
                        }
                    }
                    if (!expiredItems.isEmpty()) {
                        Log.i(tag, "clearInactiveItems:the expired items has been removed:" + expiredItems.size());
                        items.removeAll(expiredItems);
                        expiredItems.clear();
                    }
                    ArrayList pendingRequests = (ArrayList) self.pendingRequests;
                    Iterator iterator = pendingRequests.iterator();
                    AdResultListener callback    = (AdResultListener) listener;
                    // Every other pending request gets the ad; the given callback, when there is
                    // one, gets it once, whether or not it had a pending request of its own.
                    while (iterator.hasNext()) {
                        PendingNativeRequest request = (PendingNativeRequest) iterator.next();
                        // Requests are matched by simple class name, so every pending request
                        // whose requester shares the callback's class name is skipped, not just
                        // one.
                        if (callback != null && request.requesterName.equals(callback.getClass().getSimpleName())) {
                            continue;
                        }
                        Log.i(tag, "serve: notif on other callback request to : ".concat(request.requesterName));
                        request.callback.onResult(ad);
                    }
                    if (callback != null) {
                        callback.onResult(ad);
                    }
                    // Clearing after delivery means each pending request is answered once per
                    // served ad.
                    pendingRequests.clear();
                    return;
                }
                Log.e(tag, "serve: nativeServedItems is empty");
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        // Every kind takes the same path: a null result calls onFail, otherwise extra is used as
        // the ad unit string and listener as the verification options for showAd.
        switch (kind) {
            case 1: {
                RewardedAdManager self  = (RewardedAdManager) owner;
                AdShowListener callback     = (AdShowListener) context;
                if (obj == null) {
                    callback.onFail("ad null and retry failed.");
                } else {
                    self.showAd((String) extra, (ServerSideVerificationOptions) listener, callback);
                }
                return;
            }
            default: {
                RewardedAdManager self  = (RewardedAdManager) owner;
                AdShowListener callback     = (AdShowListener) context;
                if (obj == null) {
                    callback.onFail("ad null and retry failed.");
                } else {
                    self.showAd((String) extra, (ServerSideVerificationOptions) listener, callback);
                }
                return;
            }
        }
    }

    @Override
    public Object y(c0.h_2 completer)
            throws I_2, y.a_2 {
        W_2 self     = (W_2) owner;
        List outputConfigs   = (List) context;
        k4.u_2 deviceCompat              = (k4.u_2) extra;
        u_2 sessionStateCallback       = (u_2) listener;
        synchronized (self.a_3) {
            self.m(outputConfigs);
            // A second y on the same owner while i is still set throws IllegalStateException here,
            // so the completer is stored at most once.
            Preconditions.checkState(self.i == null, "The openCaptureSessionCompleter can only set once!");
            // The completer is stored before the session state callback is handed to
            // deviceCompat's a through b; the returned string only labels the owner.
            self.i = completer;
            ((B_2) deviceCompat.a).b(sessionStateCallback);
            return "openCaptureSession[session=" + self + "]";
        }
    }
}
