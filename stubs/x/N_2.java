// Stand-in for Crashlytics' SessionReportingCoordinator and Firebase Messaging's GmsRpc (only their class is used).
package x;

public class N_2 {
}
