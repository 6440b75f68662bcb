// Stand-in for the Google Mobile Ads SDK's AdRequest.
package n3;

public class e_2 {
}
