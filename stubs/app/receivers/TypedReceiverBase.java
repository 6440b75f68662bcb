// Stands in for kotlin-reflect's receiver value base: a receiver of one type.
package app.receivers;

import app.typesystem.TypeRef;

public abstract class TypedReceiverBase implements app.types.TypeHolder {
    private final TypeRef type;

    public TypedReceiverBase(TypeRef type) {
        this.type = type;
    }

    @Override
    public TypeRef getType() {
        return type;
    }
}
