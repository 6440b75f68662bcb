// Stands in for the Mobile Ads SDK's ad error.
package N3;

public class n_2 {
}
