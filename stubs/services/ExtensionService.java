// Stand-in for the image loader's service-loaded extension type (LazySupplier's default kind).
package services;

public interface ExtensionService {
}
