package options;

/** Per-request options of the REST helper; no caller passes any yet. */
public final class RequestOptions {
}
