// Stands in for kotlin-reflect's simple Kotlin type.
package app.typesystem;

public class SimpleTypeRef extends TypeRef {
}
