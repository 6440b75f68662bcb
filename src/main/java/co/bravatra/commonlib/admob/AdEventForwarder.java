/*
 * Routes the ad SDK's lifecycle callbacks by the mode fixed at construction, casting the shared
 * target and payload differently in each branch. In mode 0 the target is an InterstitialManager:
 * closes and clicks are logged under its tag, load failures retry native loading with the stored
 * AdRequest, and a successful load resets its retry counter. In mode 1, close, open, impression,
 * click and failure events are passed on to a vq target. Any other mode reacts only to load
 * failures, handing a reason derived from the error, plus the String payload, to a wl target.
 */
package co.bravatra.commonlib.admob;

import preconditions.ThreadChecks;

import android.os.RemoteException;
import android.util.Log;

import app.lifecycle.Marker;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.Ia;
import com.google.android.gms.internal.ads.U8_2;
import com.google.android.gms.internal.ads.vq;
import com.google.android.gms.internal.ads.wl;

import java.util.ArrayList;

/**
 * Ad event listener whose behaviour depends on {@code mode}: 0 drives native ad
 * loading of an {@link InterstitialManager}, 1 forwards events to a mediation
 * listener, any other value forwards load failures to a {@code wl}.
 */
public final class AdEventForwarder extends AdListener {
	/**
	 * Read at the top of every callback to pick its branch; a callback with no case for the mode
	 * returns without effect.
	 */
	public final int mode;
	/**
	 * Cast in each callback to the type its mode expects, so a mismatched target fails with
	 * ClassCastException on the first event that uses it.
	 */
	public final Object target;
	public final Object payload;

	/**
	 * Payload must match mode: an AdRequest for 0, a String for any value other than 0 or
	 * 1.
	 */
	public AdEventForwarder(int mode, Object target, Object payload) {
		this.mode = mode;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Fixes mode 1 and stores the adapter as payload and the marker as target.
	 */
	public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, Marker marker) {
		this.mode = 1;
		this.payload = abstractAdViewAdapter;
		this.target = marker;
	}

	private final void noOp() {}

	@Override
	public void onAdClosed() {
		int i = this.mode;
		Object obj = this.target;
		switch (i) {
			case 0:
				Log.i(((InterstitialManager)obj).tag, "loadNative  > serve >  onAdClosed");
				return;
			case 1:
				vq vqVar = (vq) obj;
				vqVar.getClass();
				ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
				adlogging.AdLogger.d("Adapter called onAdClosed.");
				// A RemoteException from the forwarded call is logged rather than rethrown, so it
				// does not reach the SDK's callback.
				try {
					((Ia) vqVar.b).c();
					return;
				} catch (RemoteException e3) {
					adlogging.AdLogger.warn("#007 Could not call remote method.", e3);
					return;
				}
			default:
				return;
		}
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError error) {
		int i = this.mode;
		Object obj = this.target;
		switch (i) {
			case 0:
				String str = ((InterstitialManager)obj).tag;
				ArrayList arrayList = ((InterstitialManager)obj).nativeAds;
				Log.e(str, "loadNative  > serve >  onAdFailedToLoad native > loaded native size:" + arrayList.size() + " , error:" + error);
				// Retries only while no native ad has loaded and the budget remains; with
				// maxRetries 3 the reload runs at counts 0, 1 and 2, and the counter reaching 3
				// stops it.
				if (arrayList.isEmpty() && ((InterstitialManager)obj).retryCount < ((InterstitialManager)obj).maxRetries) {
					((InterstitialManager)obj).loadNative((AdRequest) this.payload);
					((InterstitialManager)obj).retryCount++;
					return;
				}
				// Leaves the switch with no retry, either because ads exist or the budget is
				// spent.
				break;
			case 1:
				((vq) obj).j(error);
				return;
			default:
				// The reason string is computed from the error before being passed on together
				// with the payload.
				String reason = wl.i4(error);
				((wl) obj).j4(reason, (String) this.payload);
				return;
		}
	}

	@Override
	public void onAdImpression() {
		int i = this.mode;
		Object obj = this.target;
		switch (i) {
			case 1:
				vq vqVar = (vq) obj;
				vqVar.getClass();
				ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
				com.google.ads.mediation.a_2 a_2Var = (com.google.ads.mediation.a_2) vqVar.c;
				U8_2 u82 = (U8_2) vqVar.d;
				// When vqVar.d is null, the impression goes on only if vqVar.c is non-null with
				// its m flag set; otherwise it is logged and dropped.
				if (u82 == null) {
					if (a_2Var == null) {
						adlogging.AdLogger.warn("#007 Could not call remote method.", null);
						return;
					} else if (!a_2Var.m) {
						adlogging.AdLogger.d("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
						return;
					}
				}
				adlogging.AdLogger.d("Adapter called onAdImpression.");
				try {
					((Ia) vqVar.b).m();
					return;
				} catch (RemoteException e3) {
					adlogging.AdLogger.warn("#007 Could not call remote method.", e3);
					return;
				}
			default:
				return;
		}
	}

	@Override
	public void onAdLoaded() {
		int i = this.mode;
		Object obj = this.target;
		switch (i) {
			case 0:
				((InterstitialManager)obj).retryCount = 0;
				return;
			default:
				return;
		}
	}

	@Override
	public void onAdOpened() {
		int i = this.mode;
		Object obj = this.target;
		switch (i) {
			case 1:
				vq vqVar = (vq) obj;
				vqVar.getClass();
				ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
				adlogging.AdLogger.d("Adapter called onAdOpened.");
				try {
					((Ia) vqVar.b).r();
					return;
				} catch (RemoteException e3) {
					adlogging.AdLogger.warn("#007 Could not call remote method.", e3);
					return;
				}
			default:
				return;
		}
	}

	@Override
	public void onAdClicked() {
		int i = this.mode;
		Object obj = this.target;
		switch (i) {
			case 0:
				Log.i(((InterstitialManager)obj).tag, "loadNative  > serve >  onAdClicked");
				return;
			case 1:
				vq vqVar = (vq) obj;
				vqVar.getClass();
				ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
				com.google.ads.mediation.a_2 a_2Var = (com.google.ads.mediation.a_2) vqVar.c;
				U8_2 u82 = (U8_2) vqVar.d;
				// Same gate as for impressions, but keyed on the n flag of vqVar.c.
				if (u82 == null) {
					if (a_2Var == null) {
						adlogging.AdLogger.warn("#007 Could not call remote method.", null);
						return;
					} else if (!a_2Var.n) {
						adlogging.AdLogger.d("Could not call onAdClicked since setOverrideClickHandling is not set to true");
						return;
					}
				}
				adlogging.AdLogger.d("Adapter called onAdClicked.");
				try {
					((Ia) vqVar.b).b();
					return;
				} catch (RemoteException e3) {
					adlogging.AdLogger.warn("#007 Could not call remote method.", e3);
					return;
				}
			default:
				return;
		}
	}
}
