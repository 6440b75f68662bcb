// Stand-in for the Google Mobile Ads SDK's AdError.
package N3;

public class n_2 {
}
