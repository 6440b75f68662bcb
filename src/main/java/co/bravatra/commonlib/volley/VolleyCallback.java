/*
 * Receives the outcome of a VolleyHelper request. onSuccess gets the reply's "data" field
 * deserialized into T. onFailure gets an ErrorType and a message: the response JSON or an empty
 * JSONObject from handleError, or a String when the generic type cannot be found.
 */
package co.bravatra.commonlib.volley;

public interface VolleyCallback<T> {
    void onSuccess(T results);

    void onFailure(ErrorType status, Object message);

    enum ErrorType {
        STATUS_FAIL, //"status" was false
        STATUS_NOT_EXIST,
        JSON_EXCEPTION,
        EXCEPTION,
        VOLLEY_ERROR,
        SERIALIZE_JSON_EXCEPTION,
        SERIALIZE_EXCEPTION,
    }
}
