package co.bravatra.commonlib.firebase.models;

/** A push message that opens its url, in the first of its packages that is installed. */
public class Link extends General {
    public void setPackages(String packages) {
        this.packages = packages;
    }
}
