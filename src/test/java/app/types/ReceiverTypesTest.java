/*
 * Pins down the receiver-type wrappers. A class receiver reads its type from its descriptor on
 * each call and bases equality and hash on that descriptor. The extension and transient receivers
 * hold a given type and show it in their text form. The expected failures show where each wrapper
 * checks for null.
 */
package app.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.callables.CallableImpl;
import app.descriptors.ClassRef;
import app.typesystem.SimpleTypeRef;
import app.typesystem.TypeRef;

import org.junit.Test;

public class ReceiverTypesTest {
    @Test
    public void classReceiverTakesTypeAndEqualityFromItsDescriptor() {
        SimpleTypeRef type = new SimpleTypeRef();
        ClassRef descriptor = () -> type;
        ClassDescriptorType receiver = new ClassDescriptorType(descriptor);
        assertSame(type, receiver.getType());
        assertEquals(new ClassDescriptorType(descriptor), receiver);
        assertEquals(descriptor.hashCode(), receiver.hashCode());
        // A second lambda that returns the same type is still a distinct descriptor object, so
        // equality follows the descriptor and not the resolved type.
        assertNotEquals(new ClassDescriptorType(() -> type), receiver);
        assertNotEquals(receiver, type);
        assertEquals("Class{" + type + "}", receiver.toString());
        assertThrows(NullPointerException.class, () -> new ClassDescriptorType(null));
        // Building with a descriptor that returns null succeeds, and the NullPointerException only
        // comes when getType is called, so the type is checked on read.
        assertThrows(NullPointerException.class, () -> new ClassDescriptorType(() -> null).getType());
    }

    @Test
    public void extensionAndTransientReceiversShowTheirType() {
        TypeRef type = new TypeRef();
        CallableImpl callable = new CallableImpl();
        ExtensionReceiverType extension = new ExtensionReceiverType(callable, type);
        assertSame(type, extension.getType());
        assertEquals(type + ": Ext {" + callable + "}", extension.toString());
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> new ExtensionReceiverType(callable, null));
        // Only the start of the message is matched, and it names the parameter receiverType.
        assertTrue(error.getMessage().startsWith("Argument for @NotNull parameter 'receiverType'"));
        assertEquals("{Transient} : " + type, new TransientReceiverType(type).toString());
    }
}
