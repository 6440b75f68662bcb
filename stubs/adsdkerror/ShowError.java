// Stand-in for the Google Mobile Ads SDK's AdError (a failed interstitial show).
package adsdkerror;

public class ShowError {
    public String message;
}
