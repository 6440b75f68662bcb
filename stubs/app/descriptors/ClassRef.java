// Stands in for kotlin-reflect's class descriptor.
package app.descriptors;

public interface ClassRef {
    app.typesystem.SimpleTypeRef getDefaultType();
}
