/*
 * Wraps a class reference as a TypeHolder whose type is that class's default type. Equality and
 * hashing both delegate to the wrapped reference, so wrappers of equal references match as map
 * keys and in sets.
 */
package app.types;

import app.descriptors.ClassRef;

import kotlin.jvm.internal.Intrinsics;

import app.typesystem.SimpleTypeRef;
import app.typesystem.TypeRef;

public final class ClassDescriptorType implements TypeHolder {
    public final ClassRef classDescriptor;

    public ClassDescriptorType(ClassRef classRef) {
        Intrinsics.checkNotNullParameter(classRef, "classDescriptor");
        this.classDescriptor = classRef;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null or any other type compares the wrapped reference with null, which is false because
        // the constructor rejects a null reference.
        ClassDescriptorType classDescriptorType = null;
        boolean isSameType = obj instanceof ClassDescriptorType;
        if (isSameType) {
            classDescriptorType = (ClassDescriptorType) obj;
        }
        ClassRef otherDescriptor = classDescriptorType != null ? classDescriptorType.classDescriptor : null;
        return Intrinsics.areEqual(this.classDescriptor, otherDescriptor);
    }

    @Override
    public final TypeRef getType() {
        SimpleTypeRef typeK = this.classDescriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(typeK, "getDefaultType(...)");
        return typeK;
    }

    @Override
    public final int hashCode() {
        return this.classDescriptor.hashCode();
    }

    @Override
    public final String toString() {
        // The default type is fetched again on each call and printed inside "Class{...}".
        SimpleTypeRef typeK = this.classDescriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(typeK, "getDefaultType(...)");
        return "Class{" + typeK + '}';
    }
}
