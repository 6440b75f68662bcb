// Stand-in for Crashlytics' native (NDK) component, which the deferred proxy forwards to once it arrives.
package crashnative;

public interface NativeComponent {
    A5.e_2 getSession(String sessionId);

    boolean hasCrashData();

    boolean hasSession(String sessionId);

    void openSession(String sessionId, long timestamp, G5.l0_2 sessionData);
}
