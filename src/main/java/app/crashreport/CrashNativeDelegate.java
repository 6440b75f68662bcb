/*
 * Holds the native crash component, which arrives after construction. The constructor registers a
 * CallbackDispatcher of kind 0 with the deferred provider, and that callback stores the component
 * in the shared AtomicReference. Until then, every query answers with the no-op session or false,
 * and deferOpenSession hands the provider a DelayedCallback that opens the session once the
 * component is delivered.
 */
package app.crashreport;

import A5.e_2;

import G5.l0_2;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import x.q_2;

import x5.m_2;

public final class CrashNativeDelegate {
  public static final e_2 noopSession = new e_2();

  /**
   * Stays null until the provider callback publishes the component; each query reads it once, so
   * it sees either no component or a complete one.
   */
  public final AtomicReference delegate = new AtomicReference(null);
  public final m_2 deferredProvider;

  public CrashNativeDelegate(m_2 deferredCrashNativeComponent) {
    this.deferredProvider = deferredCrashNativeComponent;
    deferredCrashNativeComponent.a(new CallbackDispatcher(this, 0));
  }

  public final e_2 getSession(String sessionId) {
    crashnative.NativeComponent t = (crashnative.NativeComponent) this.delegate.get();
    return t == null ? noopSession : t.getSession(sessionId);
  }

  public final boolean hasCrashData() {
    crashnative.NativeComponent t = (crashnative.NativeComponent) this.delegate.get();
    return t != null && t.hasCrashData();
  }

  public final boolean hasSession(String sessionId) {
    crashnative.NativeComponent current = (crashnative.NativeComponent) this.delegate.get();
    return current != null && current.hasSession(sessionId);
  }

  public final void deferOpenSession(String sessionId, long timestamp, l0_2 gts) {
    String tag = q_2.d("Deferring native open session: ", sessionId);
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", tag, null);
    }

    DelayedCallback deferredSessionWriter = new DelayedCallback(sessionId, timestamp, gts);
    this.deferredProvider.a(deferredSessionWriter);
  }
}
