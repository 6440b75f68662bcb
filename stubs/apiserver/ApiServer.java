// Stand-in for the app's REST API (its backend can't be had): an HTTP server on 127.0.0.1 answering {"status": true, "data": ...} from the JSON files of a data folder.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * "METHOD /a/b" answers the data folder's a/b.method.json (method in lower case), else a/b.json;
 * any other path, or one with an empty or dot segment, gets 404. In a file, ${host} is the
 * host:port the request was sent to, ${header.NAME} and ${query.NAME} the request's values (empty
 * when absent), ${live.NAME} the 127.0.0.1:port of a socket kept listening for NAME and
 * ${dead.NAME} one where nothing listens.
 */
public final class ApiServer {
    /** The data shipped beside this file, from the project's root. */
    public static final File DATA = new File("stubs/apiserver/data");
    private static final Pattern VALUE = Pattern.compile("\\$\\{(host|header|query|live|dead)(?:\\.([^}]*))?}");

    private final File data;
    private final HttpServer server;
    private final Map<String, ServerSocket> live = new HashMap<>();
    private final Map<String, Integer> dead = new HashMap<>();

    /** Starts serving data on 127.0.0.1:port (0 picks a free port). */
    public ApiServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
        for (ServerSocket socket : live.values()) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = find(path, exchange.getRequestMethod().toLowerCase(Locale.ROOT));
        int code = 404;
        byte[] reply = ("no data for " + path).getBytes(StandardCharsets.UTF_8);
        if (file != null) {
            String json = fill(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), exchange);
            reply = ("{\"status\": true, \"data\": " + json.trim() + "}").getBytes(StandardCharsets.UTF_8);
            code = 200;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private File find(String path, String method) {
        String[] segments = path.substring(1).split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty() || segment.startsWith(".")) return null;
        }
        File byMethod = new File(data, path.substring(1) + "." + method + ".json");
        if (byMethod.isFile()) return byMethod;
        File any = new File(data, path.substring(1) + ".json");
        return any.isFile() ? any : null;
    }

    private String fill(String text, HttpExchange exchange) throws IOException {
        Matcher m = VALUE.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String name = m.group(2) == null ? "" : m.group(2);
            String value;
            switch (m.group(1)) {
                case "host":
                    value = exchange.getRequestHeaders().getFirst("Host");
                    break;
                case "header":
                    value = exchange.getRequestHeaders().getFirst(name);
                    break;
                case "query":
                    value = query(exchange.getRequestURI().getRawQuery(), name);
                    break;
                case "live":
                    value = "127.0.0.1:" + live(name).getLocalPort();
                    break;
                default:
                    value = "127.0.0.1:" + dead(name);
            }
            value = value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"");
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String query(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            }
        }
        return null;
    }

    /** A socket that accepts and closes every connection, so a TCP connect to it succeeds. */
    private synchronized ServerSocket live(String name) throws IOException {
        ServerSocket socket = live.get(name);
        if (socket == null) {
            ServerSocket opened = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread acceptor = new Thread(() -> {
                while (!opened.isClosed()) {
                    try (Socket ignored = opened.accept()) {
                        // closed at once
                    } catch (IOException ignored) {
                    }
                }
            }, "api-live-" + name);
            acceptor.setDaemon(true);
            acceptor.start();
            live.put(name, opened);
            socket = opened;
        }
        return socket;
    }

    /** A port that was free a moment ago and is closed again, so a TCP connect to it is refused. */
    private synchronized int dead(String name) throws IOException {
        Integer port = dead.get(name);
        if (port == null) {
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = socket.getLocalPort();
            }
            dead.put(name, port);
        }
        return port;
    }
}
