// Stand-in for the image loader's default IO dispatcher type (LazySupplier kind 23).
package handlers;

public final class ResponseHandler {
}
