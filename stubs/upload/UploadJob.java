// Stand-in for Crashlytics' ReportQueue (request: its transport).
package upload;

public class UploadJob {
    public delivery.DeliveryRequest request;
}
