// Stand-in for the UMP SDK's ConsentRequestParameters.Builder.
package consentbuilder;

import com.google.android.gms.internal.ads.Fe;

public class ConsentParamsBuilder {
    public Fe debugSettings;
}
