/*
 * Drives RemoteConfigCoroutine against a local HTTP server that counts requests, remembers the
 * last query string and answers with a fixed JSON config inside a status/data envelope. setUp
 * starts the server on a free port and stores its remote-config address in the shared preferences,
 * which is where the coroutine fetches from. Each test runs the coroutine, then idles the main
 * looper so that whatever was applied there becomes visible. The tests check where each config key
 * ends up in storage, and that a run inside the cache period skips the network.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import co.bravatra.commonlib.CommonPrefs;

import app.settings.AppConfig;
import app.settings.SettingsStore;
import cache.CacheControl;
import co.bravatra.commonlib.AppContextProvider;
import co.bravatra.commonlib.admob.AdmobController;
import com.belvetec.ang.handler.MmkvManager;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextProvider.class)
public class RemoteConfigCoroutineTest {
    private HttpServer server;
    private String address;
    private final AtomicInteger fetches = new AtomicInteger();
    private volatile String query;

    @Before
    public void setUp() throws IOException {
        // Port 0 asks the system for a free port, and the real port is read back through
        // getAddress to build address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/remote-config", exchange -> {
            fetches.incrementAndGet();
            query = exchange.getRequestURI().getQuery();
            byte[] reply;
            try {
                // The config is built afresh on every request from address, so the URLs it returns
                // point back at this server. A JSONException is wrapped in IOException because
                // that is the only checked exception an HttpHandler may throw.
                reply = ("{\"status\": true, \"data\": " + config() + "}").getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        // the address a push or an earlier config stored
        CommonPrefs.setRemoteConfigApiUrl(address + "/remote-config/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String config() throws JSONException {
        return new JSONObject()
                .put("api_url", address + "/")
                .put("privacy_url", address + "/privacy")
                .put("ping_before_ad", false)
                .put("connected_activity_duration", 25)
                .put("servers", "vless://u@10.0.0.1:443#One trojan://p@10.0.0.2:443#Two")
                .put("remote_cache_time", 15)
                .put("admob_status", false)
                .put("admob_interstitial_targets", "[{\"name\":\"splash\",\"count\":2}]")
                .put("app_update", "{\"version\":1005400}")
                .put("remote_config_api_url", address + "/remote-config")
                .toString();
    }

    /** The block the application launches at start, then the main thread applies what came. */
    private static void runRemoteConfig() {
        new RemoteConfigCoroutine(2, null).invoke(null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fetchesFromTheStoredAddressAndAppliesEachKey() {
        MMKV storage = SettingsStore.getStorage();
        storage.encode("adTimeOut", 44);
        storage.encode("connectedActivityDuration", 99);
        runRemoteConfig();

        assertEquals(1, fetches.get());
        assertTrue(query.startsWith("id="));
        assertEquals(address + "/", storage.decodeString("apiUrl", null));
        // settingUrl is derived from the fetched api_url with api/setting appended, which shows
        // the new base is applied at once and not only stored.
        assertEquals(address + "/api/setting", AppConfig.settingUrl);
        assertEquals(address + "/privacy", storage.decodeString("privacyUrl", null));
        assertFalse(storage.decodeBool("pingBeforeAd", true));
        assertEquals(25, storage.decodeInt("connectedActivityDuration", 0));
        // a key the config lacks keeps its own stored value
        assertEquals(44, storage.decodeInt("adTimeOut", 0));

        List<String> remarks = new ArrayList<>();
        // The servers value holds two share links separated by a space, and each becomes a stored
        // server whose remark is the text after its #, in the original order.
        for (String guid : MmkvManager.INSTANCE.decodeServerList()) {
            remarks.add(MmkvManager.INSTANCE.decodeServerConfig(guid).getRemarks());
        }
        assertEquals(List.of("One", "Two"), remarks);

        CommonPrefs.init();
        assertFalse(CommonPrefs.prefs.getBoolean("showAdmob", true));
        assertEquals("splash", AdmobController.getInstance().getTargets("interstitial").get(0).getName());
        // app_update is stored as its raw JSON text, not parsed.
        assertEquals("{\"version\":1005400}", CommonPrefs.getString("setNewVersionInfo", ""));
    }

    @Test
    public void skipsTheFetchInsideTheCachePeriod() {
        runRemoteConfig();
        runRemoteConfig();
        assertEquals(1, fetches.get());

        // The first two runs share one fetch because the first run leaves the cache fresh. Moving
        // the remote_config_helper expiry one minute into the past makes it count as expired, so
        // the third run fetches again.
        CacheControl.getInstance().setExpiry("remote_config_helper", Calendar.MINUTE, -1);
        runRemoteConfig();
        assertEquals(2, fetches.get());
    }
}
