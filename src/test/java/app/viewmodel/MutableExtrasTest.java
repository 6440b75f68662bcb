/*
 * Checks that extras built with 0 start with an empty map, and that the copy constructor copies
 * the entries, so clearing the source leaves the copy intact.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class MutableExtrasTest {
    @Test
    public void extrasStartEmptyOrCopyTheirSource() {
        MutableExtras source = new MutableExtras(0);
        assertTrue(source.map.isEmpty());
        source.map.put("key", "value");
        MutableExtras copy = new MutableExtras(source);
        source.map.clear();
        assertEquals(Collections.singletonMap("key", "value"), copy.map);
    }
}
