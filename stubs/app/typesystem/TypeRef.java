// Stands in for kotlin-reflect's Kotlin type.
package app.typesystem;

public class TypeRef {
}
