// Stand-in for the Google Mobile Ads SDK's ServerSideVerificationOptions, under the name the ad front door takes (see H3.d_2).
package adload;

public interface RewardEarnedListener {
}
