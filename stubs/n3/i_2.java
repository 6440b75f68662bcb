// Stand-in for the Google Mobile Ads SDK's LoadAdError (rewarded loads); c is the message.
package n3;

public class i_2 {
    public final Object c;

    public i_2(String message) {
        this.c = message;
    }
}
