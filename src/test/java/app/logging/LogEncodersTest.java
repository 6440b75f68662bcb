/*
 * Runs each log encoder once into a single EncoderOutput that records field names and values in a
 * LinkedHashMap, then compares the whole map in one step. Map equality ignores insertion order, so
 * the check covers which fields were written and their values, and a field written twice would
 * keep only its last value.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import encoding.EncoderOutput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class LogEncodersTest {
    @Test
    public void encodersWriteTheirNamedFields() throws IOException {
        Map<String, Object> fields = new LinkedHashMap<>();
        // The output keeps only key.name, so each encoder is checked by the names it writes and by
        // no other attribute of its keys.
        EncoderOutput output = (key, value) -> fields.put(key.name, value);
        BlobData blob = new BlobData();
        blob.clearBlob = new byte[]{1};
        blob.encryptedBlob = new byte[]{2};
        ClientInfo client = new ClientInfo();
        client.androidClientInfo = "device";
        LogRequestBatch batch = new LogRequestBatch();
        batch.logRequests = Collections.singletonList("request");
        NetworkConnectionInfo network = new NetworkConnectionInfo();
        network.networkType = "WIFI";
        network.mobileSubtype = "LTE";
        Prequest prequest = new Prequest();
        prequest.originAssociatedProductId = 9;
        PrivacyContext privacy = new PrivacyContext();
        privacy.prequest = prequest;
        PrivacyMetadata metadata = new PrivacyMetadata();
        metadata.privacyContext = privacy;

        BlobEncoder.INSTANCE.encode(blob, output);
        ClientInfoEncoder.INSTANCE.encode(client, output);
        LogRequestEncoder.INSTANCE.encode(batch, output);
        NetworkInfoEncoder.INSTANCE.encode(network, output);
        PrequestEncoder.INSTANCE.encode(privacy, output);
        PrivacyContextEncoder.INSTANCE.encode(metadata, output);
        ProductIdEncoder.INSTANCE.encode(prequest, output);

        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("clearBlob", blob.clearBlob);
        expected.put("encryptedBlob", blob.encryptedBlob);
        // clientType and productIdOrigin are expected even though the test never sets them, so
        // those encoders write fixed constants alongside the fields they are given.
        expected.put("clientType", ClientType.ANDROID_FIREBASE);
        expected.put("androidClientInfo", "device");
        expected.put("logRequest", batch.logRequests);
        expected.put("networkType", "WIFI");
        expected.put("mobileSubtype", "LTE");
        // The prequest and privacy-context encoders write the nested objects themselves, compared
        // by equality, rather than the fields inside them.
        expected.put("prequest", prequest);
        expected.put("privacyContext", privacy);
        expected.put("productIdOrigin", ProductIdOrigin.EVENT_OVERRIDE);
        expected.put("originAssociatedProductId", 9);
        assertEquals(expected, fields);
    }
}
