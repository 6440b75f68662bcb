/*
 * Interface for any value that can report its TypeRef through getType.
 */
package app.types;

import app.typesystem.TypeRef;

public interface TypeHolder {
    TypeRef getType();
}
