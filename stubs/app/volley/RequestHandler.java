// Stand-in for an R8-merged lambda (kind as given) the application hands to the REST helper's config; the helper never calls it.
package app.volley;

public final class RequestHandler {
    public final int kind;

    public RequestHandler(int kind) {
        this.kind = kind;
    }
}
