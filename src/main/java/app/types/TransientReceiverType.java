/*
 * Receiver value carrying only a type held by the base class, printed as "{Transient} : " followed
 * by that type.
 */
package app.types;

import app.receivers.TypedReceiverBase;

import app.typesystem.TypeRef;

public final class TransientReceiverType extends TypedReceiverBase {

    @Override // java.lang.Object
    public final String toString() {
        return "{Transient} : " + getType();
    }

    public TransientReceiverType(TypeRef typeRef) {
        super(typeRef);
    }
}
