// Stand-in for the image loader's service-loaded component type (LazySupplier kind 24).
package services;

public interface ComponentService {
}
