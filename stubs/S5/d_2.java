// Stand-in for Firebase encoders' JsonDataEncoderBuilder (a: object encoders by class, here the seven log encoders; b: value encoders, c: fallback, d: ignoreNulls).
package S5;

import app.logging.*;

import java.util.Map;

public class d_2 {
    public Object a = Map.of(LogRequestBatch.class, LogRequestEncoder.INSTANCE, ClientInfo.class, ClientInfoEncoder.INSTANCE,
            NetworkConnectionInfo.class, NetworkInfoEncoder.INSTANCE, BlobData.class, BlobEncoder.INSTANCE,
            PrivacyMetadata.class, PrivacyContextEncoder.INSTANCE, PrivacyContext.class, PrequestEncoder.INSTANCE,
            Prequest.class, ProductIdEncoder.INSTANCE);
    public Object b;
    public Object c;
    public boolean d;
}
