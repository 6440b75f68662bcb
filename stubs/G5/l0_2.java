// Stand-in for Crashlytics' session data handed to the native component.
package G5;

public class l0_2 {
}
