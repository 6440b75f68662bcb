// Stands in for the measurement library's eligibility part: the app's eligibility and the exempt event keys.
package app.upload;

import java.util.HashMap;
import java.util.Map;

public class EligibilityChecker extends component.BaseComponent {
    public int eligibility;
    public final Map<String, String> exemptKeys = new HashMap<>();

    public EligibilityChecker(UploadRoot provider) {
        super(provider);
    }

    public boolean isExempt(String name, String key) {
        return key != null && key.equals(exemptKeys.get(name));
    }

    public int getEligibility() {
        return eligibility;
    }
}
