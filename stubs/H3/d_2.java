// Stand-in for the Google Mobile Ads SDK's ServerSideVerificationOptions.
package H3;

public class d_2 implements adload.RewardEarnedListener {
}
