// Stands in for kotlin-reflect's callable descriptor.
package app.descriptors;

public interface CallableRef {
}
