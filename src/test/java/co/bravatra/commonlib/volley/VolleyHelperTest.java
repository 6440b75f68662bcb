/*
 * Tests the Volley helper against a local HTTP server that runs in the same JVM. The handler
 * records the last request's method, headers and body, then returns a fixed JSON reply chosen by
 * the path, while callbacks append to `outcomes`. Volley delivers results on the main looper, so
 * tests poll it with awaitOutcome before asserting. The slow path uses two latches to keep
 * requests in flight while one tag is cancelled.
 */
package co.bravatra.commonlib.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.AppConstants;
import co.bravatra.commonlib.AppContextProvider;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import config.VolleyConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextProvider.class)
public class VolleyHelperTest {
    /**
     * Target type for the generic decoding; its fields are filled from the "name" and "port" keys
     * of the reply's data.
     */
    static final class Server {
        String name;
        int port;
    }

    private HttpServer server;
    private String base;
    /**
     * Volatile because the server's pool threads write these values and the test thread reads
     * them.
     */
    private volatile String method;
    private volatile Headers headers;
    private volatile String body;
    /**
     * Reaches zero only when both slow requests have hit the handler, so the cancel happens while
     * both are in flight.
     */
    private final CountDownLatch slowArrived = new CountDownLatch(2);
    /**
     * Holds every /slow handler until released or for at most 5 s. tearDown releases it so no
     * handler thread is left waiting.
     */
    private final CountDownLatch slowRelease = new CountDownLatch(1);
    /** Each callback call in order: the result, or the ErrorType and message. */
    private final List<Object[]> outcomes = new ArrayList<>();
    private VolleyHelper helper;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and the actual one is read back into `base`.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        // A cached pool gives each request its own thread, so the two blocked /slow handlers
        // cannot hold up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Sets the config before getInstance is called.
        VolleyHelper.setVolleyConfig(new VolleyConfig());
        helper = VolleyHelper.getInstance();
    }

    @After
    public void tearDown() {
        slowRelease.countDown();
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        headers = exchange.getRequestHeaders();
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code = 200;
        String reply;
        switch (exchange.getRequestURI().getPath()) {
            case "/servers":
                reply = "{\"status\":true,\"data\":[{\"name\":\"a\",\"port\":443},{\"name\":\"b\",\"port\":8443}]}";
                break;
            case "/echo":
                // Places the request body unchanged under "data", so a POSTed object comes back as
                // the result to decode.
                reply = "{\"status\":true,\"data\":" + body + "}";
                break;
            case "/denied":
                reply = "{\"status\":false,\"message\":\"no\"}";
                break;
            case "/empty":
                reply = "{\"status\":true}";
                break;
            case "/text":
                reply = "{\"status\":true,\"data\":\"not a server\"}";
                break;
            case "/slow":
                slowArrived.countDown();
                try {
                    slowRelease.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                reply = "{\"status\":true,\"data\":{\"name\":\"late\",\"port\":1}}";
                break;
            default:
                code = 404;
                reply = "{}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        // Declares the exact byte length before writing; the length of the UTF-8 bytes, not of the
        // string, is what must match.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private VolleyCallback<Server> serverCallback() {
        return new VolleyCallback<Server>() {
            @Override
            public void onSuccess(Server results) {
                outcomes.add(new Object[]{results});
            }

            @Override
            public void onFailure(ErrorType status, Object message) {
                outcomes.add(new Object[]{status, message});
            }
        };
    }

    /** Runs the main looper, where Volley delivers, until a callback came or about 5 s passed. */
    private void awaitOutcome() throws InterruptedException {
        // 250 rounds of 20 ms give about 5 s. On timeout the method returns silently and the
        // caller's size assertions then fail.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!outcomes.isEmpty()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void getDeliversTypedListAndSendsAppHeaders() throws Exception {
        // The stored count of 3 must come back as the text "3" under the header named by
        // getSeen().
        co.bravatra.commonlib.CommonPrefs.putInt(3, "admobSeen");
        List<List<Server>> lists = new ArrayList<>();
        helper.apply(base + "/servers", new VolleyCallback<List<Server>>() {
            @Override
            public void onSuccess(List<Server> results) {
                lists.add(results);
                outcomes.add(new Object[]{results});
            }

            @Override
            public void onFailure(ErrorType status, Object message) {
                outcomes.add(new Object[]{status, message});
            }
        });
        awaitOutcome();

        assertEquals(1, lists.size());
        // Shows the List<Server> type was kept: the array's second item decodes to name "b" and
        // port 8443.
        assertEquals(2, lists.get(0).size());
        assertEquals("b", lists.get(0).get(1).name);
        assertEquals(8443, lists.get(0).get(1).port);
        assertEquals("GET", method);
        assertEquals("application/json", headers.getFirst("Content-Type"));
        assertEquals(AppContextProvider.getContext().getPackageName(), headers.getFirst(helper.getAppName()));
        assertEquals(String.valueOf(AppConstants.appInfo.versionCode), headers.getFirst(helper.getVersionCode()));
        assertEquals("3", headers.getFirst(helper.getSeen()));
    }

    @Test
    public void postSendsBodyAndDeliversTypedObject() throws Exception {
        JSONObject request = new JSONObject().put("name", "c").put("port", 80);
        helper.apply(VolleyHelper.POST, base + "/echo", request, serverCallback());
        awaitOutcome();

        assertEquals("POST", method);
        // The server receives exactly the JSON object's toString form.
        assertEquals(request.toString(), body);
        assertEquals(1, outcomes.size());
        Server result = (Server) outcomes.get(0)[0];
        assertEquals("c", result.name);
        assertEquals(80, result.port);
    }

    /** Calls url and returns the one failure kind reported; fails on a success or a second call. */
    private VolleyCallback.ErrorType failureOf(String url) throws InterruptedException {
        outcomes.clear();
        helper.apply(VolleyHelper.GET, url, null, serverCallback(), "failures");
        awaitOutcome();
        // The url is the assertion message, so a failure names the path. The two-element check
        // rules out a success, which records only one element.
        assertEquals(url, 1, outcomes.size());
        assertEquals(url, 2, outcomes.get(0).length);
        return (VolleyCallback.ErrorType) outcomes.get(0)[0];
    }

    @Test
    public void failuresAreMappedToTheirKinds() throws Exception {
        // A 404 and, below, a stopped server both come back as VOLLEY_ERROR, because the failure
        // is at transport level rather than in the JSON.
        assertEquals(VolleyCallback.ErrorType.VOLLEY_ERROR, failureOf(base + "/nothing-here"));
        assertEquals(VolleyCallback.ErrorType.STATUS_FAIL, failureOf(base + "/denied"));
        // The message for STATUS_FAIL is the whole reply object, with status false.
        assertFalse(((JSONObject) outcomes.get(0)[1]).getBoolean("status"));
        // A reply without data reports only the failure, no success with null.
        assertEquals(VolleyCallback.ErrorType.JSON_EXCEPTION, failureOf(base + "/empty"));
        // "data" holds a string where a Server object is expected.
        assertEquals(VolleyCallback.ErrorType.EXCEPTION, failureOf(base + "/text"));
        server.stop(0);
        assertEquals(VolleyCallback.ErrorType.VOLLEY_ERROR, failureOf(base + "/servers"));
    }

    @Test
    public void cancelDropsOnlyRequestsWithThatTag() throws Exception {
        helper.apply(VolleyHelper.GET, base + "/slow", null, serverCallback(), "kept");
        helper.apply(VolleyHelper.GET, base + "/slow", null, serverCallback(), "dropped");
        assertTrue(slowArrived.await(5, TimeUnit.SECONDS));
        helper.cancel("dropped");
        slowRelease.countDown();
        awaitOutcome();
        // Keeps delivering for another 200 ms after the first outcome, so a callback from the
        // cancelled request would still be counted.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, outcomes.size());
        assertEquals("late", ((Server) outcomes.get(0)[0]).name);
    }

    @Test
    public void addParamToHeaderAddsAndReplacesHeaders() throws Exception {
        helper.addParamToHeader("build", "true");
        helper.addParamToHeader(helper.getToken(), "user-token");
        helper.apply(base + "/servers");
        // The plain apply gives no callback, so the test waits for the server to record a request
        // instead of waiting for an outcome.
        for (int i = 0; i < 250 && headers == null; i++) {
            Thread.sleep(20);
        }

        assertEquals("true", headers.getFirst("build"));
        assertEquals("user-token", headers.getFirst(helper.getToken()));
    }

    @Test
    public void bearerTokenIsSentOnceSet() throws Exception {
        helper.apply(base + "/echo", serverCallback());
        awaitOutcome();
        assertNull(headers.getFirst("Authorization"));

        VolleyHelper.setAccessToken("abc");
        outcomes.clear();
        helper.apply(base + "/echo", serverCallback());
        awaitOutcome();
        // The token is sent with a lowercase "bearer " prefix.
        assertEquals("bearer abc", headers.getFirst("Authorization"));

        // a token cleared (logout) is no longer sent
        VolleyHelper.setAccessToken("");
        outcomes.clear();
        helper.apply(base + "/echo", serverCallback());
        awaitOutcome();
        assertNull(headers.getFirst("Authorization"));
    }
}
