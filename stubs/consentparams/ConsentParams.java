// Stand-in for the UMP SDK's ConsentRequestParameters.
package consentparams;

import consentbuilder.ConsentParamsBuilder;

public class ConsentParams {
    public ConsentParams(ConsentParamsBuilder builder) {
    }
}
