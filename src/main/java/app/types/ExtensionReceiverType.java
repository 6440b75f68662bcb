/*
 * Receiver value that pairs a receiver type, kept by the base class, with the callable it belongs
 * to. toString prints both.
 */
package app.types;

import app.callables.CallableImpl;

import app.descriptors.CallableRef;

import app.receivers.TypedReceiverBase;

import app.typesystem.TypeRef;

public final class ExtensionReceiverType extends TypedReceiverBase {
    public final CallableImpl extensionClassifier;

    public ExtensionReceiverType(CallableRef callableRef, TypeRef typeRef) {
        super(typeRef);
        // The base class has already received the type, but a null still fails construction here
        // with IllegalArgumentException.
        if (typeRef == null) {
            String str = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
            throw new IllegalArgumentException(String.format(str, "receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>"));
        }
        // The reference must be a CallableImpl, or the cast throws ClassCastException.
        this.extensionClassifier = (CallableImpl) callableRef;
    }

    @Override
    public final String toString() {
        return getType() + ": Ext {" + this.extensionClassifier + '}';
    }
}
