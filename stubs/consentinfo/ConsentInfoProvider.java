// Stand-in for the UMP SDK's internal provider of the consent information.
package consentinfo;

public class ConsentInfoProvider {
    private final ConsentInfo info;

    public ConsentInfoProvider(ConsentInfo info) {
        this.info = info;
    }

    public Object get() {
        return info;
    }
}
