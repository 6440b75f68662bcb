// Stand-in for the Google Mobile Ads SDK's ad error.
package N3;

public class n_2 {
}
