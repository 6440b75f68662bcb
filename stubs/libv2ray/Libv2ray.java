// Stand-in for the V2Ray core (libv2ray, a native Go library): a core that keeps its running state, and a delay test that is a plain TCP connect.
package libv2ray;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class Libv2ray {
    private Libv2ray() {
    }

    public static String checkVersionX() {
        return "stand-in core 1.0";
    }

    public static Core newCore() {
        return new Core();
    }

    /**
     * Milliseconds a TCP connect to host:port takes (at least 1), or -1 when it fails or takes
     * longer than timeoutMillis.
     */
    public static long measureDelay(String host, int port, int timeoutMillis) {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), timeoutMillis);
            return Math.max(1L, (System.nanoTime() - start) / 1_000_000L);
        } catch (IOException | IllegalArgumentException e) {
            return -1L;
        }
    }

    /** One core: runs the given server config until stopped (no traffic is carried). */
    public static final class Core {
        private volatile String config;

        public void start(String config) {
            this.config = config;
        }

        public void stop() {
            config = null;
        }

        public boolean isRunning() {
            return config != null;
        }
    }
}
