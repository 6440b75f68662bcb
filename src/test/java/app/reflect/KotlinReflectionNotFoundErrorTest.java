/*
 * Checks that the no-argument KotlinReflectionNotFoundError carries the message naming the missing
 * reflection library, and that passing a null message to the String constructor throws
 * NullPointerException instead of building the error.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class KotlinReflectionNotFoundErrorTest {
    @Test
    public void defaultMessageNamesTheMissingLibrary() {
        assertEquals("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath", new KotlinReflectionNotFoundError().getMessage());
        assertThrows(NullPointerException.class, () -> new KotlinReflectionNotFoundError((String) null));
    }
}
