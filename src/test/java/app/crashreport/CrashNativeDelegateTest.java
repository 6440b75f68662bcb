/*
 * Checks that CrashNativeDelegate gives neutral defaults while no native component is present, and
 * that it queues handlers instead of opening a session at once. Once those handlers are given a
 * component, the delegate forwards every call to it. The stub Component records the three
 * arguments of each openSession call in one list, and its hasSession reads that same list back, so
 * one list proves both the deferred open and the later lookups.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import A5.e_2;
import G5.l0_2;

import crashnative.NativeComponent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashNativeDelegateTest {
    /**
     * In this stub, hasCrashData is always true and getSession returns one fixed session, so after
     * delivery each delegate answer must differ from the defaults asserted before it.
     */
    private static class Component implements NativeComponent {
        final e_2 session = new e_2();
        final List<Object> opened = new ArrayList<>();

        @Override public e_2 getSession(String sessionId) { return session; }
        @Override public boolean hasCrashData() { return true; }
        @Override public boolean hasSession(String sessionId) { return opened.contains(sessionId); }

        @Override
        public void openSession(String sessionId, long timestamp, l0_2 sessionData) {
            opened.add(sessionId);
            opened.add(timestamp);
            opened.add(sessionData);
        }
    }

    @Test
    public void answersDefaultsThenForwardsAndOpensTheDeferredSession() {
        List<X5.a_2> waiting = new ArrayList<>();
        CrashNativeDelegate proxy = new CrashNativeDelegate(waiting::add);
        assertSame(CrashNativeDelegate.noopSession, proxy.getSession("s1"));
        assertFalse(proxy.hasCrashData());
        assertFalse(proxy.hasSession("s1"));
        l0_2 data = new l0_2();
        proxy.deferOpenSession("s1", 1000L, data);
        // Two handlers are queued by the time the open is deferred, and the test passes a supplier
        // of the component to every one of them, whatever each was queued for.
        assertEquals(2, waiting.size());

        // the component arrives: the proxy forwards to it and the session opens on it
        Component component = new Component();
        for (X5.a_2 handler : waiting) {
            handler.a(() -> component);
        }
        assertEquals(List.of("s1", 1000L, data), component.opened);
        assertSame(component.session, proxy.getSession("s1"));
        assertTrue(proxy.hasCrashData());
        assertTrue(proxy.hasSession("s1"));
        assertFalse(proxy.hasSession("s2"));
    }
}
