// Stand-in for the Google Mobile Ads SDK's LoadAdError (native loads).
package adevents;

public class AdLoadError {
}
