/*
 * Sends JSON requests through Volley and turns replies into callback results. apply builds a
 * VolleyJsonRequest, whose getHeaders calls back into initHeaders through obtainHeaders. It passes
 * ResponseHandler objects as listeners, and the static handleJsonResponse and handleVolleyError
 * bridges give them access to the private handlers. A static VolleyConfig must be set with
 * setVolleyConfig before apply, setAccessToken or header building, or those calls throw. The
 * singleton, its shared headerParams map and the RequestQueueHolder instance all persist across
 * requests, so headers added once stay on later requests.
 */
package co.bravatra.commonlib.volley;

import account.UserManager;
import account.UserManagerCompanion;

import app.AppConstants;

import co.bravatra.commonlib.AppContextProvider;
import co.bravatra.commonlib.CommonConfig;

import config.VolleyConfig;

import options.RequestOptions;

import signing.SignatureHasher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyHelper extends HeaderKeys {
    public static int GET = Request.Method.GET;
    public static int POST = Request.Method.POST;
    public static int PUT = Request.Method.PUT;
    public static int DELETE = Request.Method.DELETE;
    private static final String TAG = AppConstants.defaultTag + "vh";
    private static VolleyHelper volleyHelper;
    private static VolleyConfig volleyConfig;
    /**
     * Shared by every request sent through this instance. initHeaders rewrites its fixed keys on
     * each call but leaves extra keys, and a token set earlier, in place.
     */
    Map<String, String> headerParams = new HashMap<>();
    private final Context context;


    public VolleyHelper(Context context) {
        this.context = context;
    }

    /**
     * Static bridges that let code outside the class reach the private handlers of a given
     * instance. handleJsonResponse always reads the result from the "data" key.
     */
    public static void handleVolleyError(VolleyHelper instance, VolleyCallback callback, String tag, String url, VolleyError error) {
        instance.handleErrorResponse(callback, tag, url, error);
    }

    public static void handleJsonResponse(VolleyHelper instance, String tag, String url, VolleyCallback callback, JSONObject response) {
        instance.handleSuccessResponse(tag, url, callback, "data", response);
    }

    public static Map obtainHeaders(VolleyHelper helper) {
        return helper.initHeaders();
    }

    /**
     * Lazily creates the singleton from AppContextProvider's context. Both getInstance overloads
     * share the same field, so whichever runs first fixes the context.
     */
    public static VolleyHelper getInstance() {
        if (volleyHelper == null) {
            volleyHelper = new VolleyHelper(AppContextProvider.getContext());
        }
        return volleyHelper;
    }

    /**
     * Hashes the first signing certificate with the named algorithm and Base64-encodes the digest.
     * For example, a 16-byte MD5 digest encodes to 24 characters. The loop returns on its first
     * pass. An empty signature list or any caught exception yields an empty string.
     */
    private String getSign(String algorithm) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.update(signature.toByteArray());
                String sign = new String(Base64.encode(md.digest(), 0));
                if (CommonConfig.debugMode) {
                    Log.e("KeyHash  -->>>>>>>>>>>>", sign);
                }
                return sign;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return "";
    }

    /**
     * Every request path calls this early, so a missing setVolleyConfig shows up as a
     * RuntimeException with a clear message rather than a null dereference later.
     */
    private VolleyConfig getVolleyConfig() {
        if (volleyConfig == null) {
            throw new RuntimeException("volleyConfig is null,please set volley config and try again");
        }
        return volleyConfig;
    }

    private void handleAuthFailureError(VolleyError error) {
        if (error != null && error.networkResponse != null) {
            if (error.networkResponse.statusCode == 401 && getVolleyConfig().userManager != null) {
                UserManagerCompanion companion = UserManager.Companion;
            }
        }
    }


    /**
     * Rebuilds the headers on every getHeaders call. The content type, package name, version code
     * and an int read from CommonPrefs under "admobSeen" go under names taken from HeaderKeys,
     * overwriting any earlier values.
     */
    private Map<String, String> initHeaders() {
        headerParams.put("Content-Type", "application/json");


        headerParams.put(getAppName(), context.getPackageName());
        headerParams.put(getVersionCode(), String.valueOf(AppConstants.appInfo.versionCode));
        headerParams.put(getSeen(), String.valueOf(co.bravatra.commonlib.CommonPrefs.getInt(0, "admobSeen")));


        // The default token is written only when no token key is present, so a token stored
        // earlier through addParamToHeader survives.
        if (!headerParams.containsKey(getToken())) {
            headerParams.put(getToken(), AppConstants.appInfo.defaultToken);
        }

        // With signRequests on, two headers are added. The name from getSign() gets the Base64
        // digest computed with the algorithm name returned by getMd5(). The name from
        // getShaHexadecimal() gets every signing certificate hashed by SignatureHasher.
        if (getVolleyConfig().signRequests) {
            headerParams.put(getSign(), getSign(getMd5()));
            String[] signatures;
            try {
                Signature[] appSignatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                signatures = new String[appSignatures.length];
                for (int i = 0; i < appSignatures.length; i++) {
                    signatures[i] = SignatureHasher.hash(appSignatures[i]);
                }
            } catch (Exception e) {
                Log.e("AppSignatureHelper", "Error getting app signatures", e);
                // Any failure discards the whole list, so the header is skipped rather than sent
                // with only some hashes.
                signatures = null;
            }
            // Hashes ["a", "b"] become "a,b"; a single hash is sent without a comma.
            if (signatures != null && signatures.length > 0) {
                // comma separated list of all signature hashes
                StringBuilder builder = new StringBuilder();
                builder.append(signatures[0]);
                for (int i = 1; i < signatures.length; i++) {
                    builder.append(",");
                    builder.append(signatures[i]);
                }
                headerParams.put(getShaHexadecimal(), builder.toString());
            }
        }

        // Sent only while setAccessToken has stored a non-empty token.
        if (!getVolleyConfig().accessToken.isEmpty()) {
            headerParams.put("Authorization", "bearer " + getVolleyConfig().accessToken);
        } else {
            // Removal matters because the map is shared: a token cleared with setAccessToken would
            // otherwise stay on every later request.
            headerParams.remove("Authorization");
        }


        // Returns the shared map itself rather than a new one.
        return headerParams;
    }


    /**
     * Counts the reply as a success only when its "status" key is boolean true, then deserializes
     * dataKey through toObject. A false status becomes STATUS_FAIL. A status that is not a boolean
     * makes getBoolean throw JSONException, reported as JSON_EXCEPTION.
     */
    private void handleSuccessResponse(String tag, String url, VolleyCallback callback, String dataKey, JSONObject response) {
        if (CommonConfig.debugMode) {
            Log.i(tag, "VolleyHelper > apply > onResponse > from > " + url + ": " + response);
        }
        try {
            // Called only for its check, so a missing config reaches the callback as EXCEPTION.
            getVolleyConfig();

            if (!response.has("status")) {
                Log.e(TAG, "apply: response not contain Status key");
                // Caught by the catch of Exception just below and reported as EXCEPTION, so it
                // never reaches the caller.
                throw new RuntimeException("Your response not contain the 'status' key and you look for it. please init() VolleyHelper in your applicationLoader and try again.");
            }

            boolean success = response.getBoolean("status");

            if (success) {
                // With no callback, a successful reply is dropped without being deserialized.
                if (callback != null) {
                    toObject(callback, tag, response, dataKey);
                }
            } else {
                Log.e(TAG, "apply: status false");
                handleError(callback, VolleyCallback.ErrorType.STATUS_FAIL, response, tag, "status failed!: " + response, null);
            }
        } catch (JSONException e) {
            handleError(callback, VolleyCallback.ErrorType.JSON_EXCEPTION, response, tag, "JSONException: ", e);
        } catch (Exception e) {
            handleError(callback, VolleyCallback.ErrorType.EXCEPTION, response, tag, "Exception: ", e);
        }
    }


    /**
     * Reports the failure to the callback first, then checks the response for a 401 status.
     */
    private void handleErrorResponse(VolleyCallback callback, String tag, String url, VolleyError error) {
        handleError(callback, VolleyCallback.ErrorType.VOLLEY_ERROR, null, tag, "VolleyError > url > " + url + " :", error);
        handleAuthFailureError(error);
    }

    /**
     * Stores the token on the shared config, and initHeaders adds it to the next headers built.
     * Throws if no config has been set.
     */
    public static void setAccessToken(String accessToken) {
        if (volleyConfig == null) {
            throw new RuntimeException("volleyConfig is null,please set volley config first and try again");
        }
        volleyConfig.accessToken = accessToken;
    }

    public static void setVolleyConfig(VolleyConfig config) {
        VolleyHelper.volleyConfig = config;
    }

    /**
     * Reads dataKey as a string and finds T from the callback class's directly implemented generic
     * interfaces, then deserializes the string into that type with Gson. Only a class that itself
     * implements VolleyCallback<Foo> carries Foo. A class that inherits the interface from a
     * superclass may report no interfaces here and then gets EXCEPTION.
     */
    private <T> void toObject(VolleyCallback<T> callback, String tag, JSONObject response, String dataKey) {
        String json = null;
        try {
            Objects.requireNonNull(dataKey);
            // getString also turns a nested object or array into its JSON text, which Gson can
            // parse. A missing key throws and is reported as JSON_EXCEPTION.
            json = response.getString(dataKey);
        } catch (JSONException e) {
            // Reports through the singleton rather than this instance; handleError reads no
            // instance state, so the outcome is the same.
            getInstance().handleError(callback, VolleyCallback.ErrorType.JSON_EXCEPTION, null, tag, "serializeData > Exception: ", e);
            return;
        }
        Type[] superTypes = callback.getClass().getGenericInterfaces();
        if (superTypes.length == 0) {
            callback.onFailure(VolleyCallback.ErrorType.EXCEPTION, "lib cannot find posted generic class type.");
            return;
        }

        // Uses the first parameterized interface and returns after one onSuccess. Each
        // non-parameterized interface met before it sends its own onFailure.
        for (Type type : superTypes) {
            if (type instanceof ParameterizedType) {
                Type[] classes = ((ParameterizedType) type).getActualTypeArguments();
                if (classes.length > 0) {
                    Type t = classes[0];

                    // Gson receives the full Type, so a callback declared as
                    // VolleyCallback<List<Item>> gets a List of Item.
                    T results = new Gson().fromJson(json, t); //deserialize from json

                    callback.onSuccess(results);
                    return;
                }
            } else {
                callback.onFailure(VolleyCallback.ErrorType.EXCEPTION, "lib cannot find posted generic class type.");
            }
        }

    }

    /**
     * The entry stays in the shared map for every later request from this instance, unless it is
     * one of the keys initHeaders overwrites on each call.
     */
    public void addParamToHeader(String key, String value) {
        headerParams.remove(key);
        headerParams.put(key, value);
    }

    public void apply(String url) {
        apply(Request.Method.GET, url, null, null, AppConstants.defaultTag);
    }

    /**
     * Cancels every request whose tag is the same object as the one given, creating the holder and
     * queue first if needed. Errors are logged, not thrown.
     */
    public void cancel(Object tag) {
        try {
            RequestQueueHolder holder;
            synchronized (RequestQueueHolder.class) {
                if (RequestQueueHolder.instance == null) {
                    RequestQueueHolder.instance = new RequestQueueHolder(context);
                }
                holder = RequestQueueHolder.instance;
            }
            if (holder.requestQueue == null) {
                holder.requestQueue = Volley.newRequestQueue(RequestQueueHolder.appContext.getApplicationContext());
            }
            holder.requestQueue.cancelAll(tag);
        } catch (Exception e) {
            Log.e(AppConstants.defaultTag, "cancel: ", e);
        }
    }

    /**
     * The callback always receives a JSONObject as its message, empty when there is no response.
     * msg and the exception go only to the debug log.
     */
    public <T> void handleError(VolleyCallback<T> callback, VolleyCallback.ErrorType errorType, JSONObject response, String tag, String msg, Exception e) {
        Log.i(TAG, "apply: 25");
        if (callback != null) {
            if (response == null) {
                response = new JSONObject();
            }
            Log.i(TAG, "apply: 26");
            callback.onFailure(errorType, response);
        }

        if (CommonConfig.debugMode) {
            if (e == null) {
                Log.e(tag, "VolleyHelper > handleError > " + msg);
            } else {
                Log.e(tag, "VolleyHelper > handleError > " + msg, e);
                e.printStackTrace();
            }
        }
    }

    public <T> void apply(String url, VolleyCallback<T> callback) {
        apply(Request.Method.GET, url, null, callback, AppConstants.defaultTag);
    }

    public <T> void apply(String url, VolleyCallback<T> callback, String tag) {
        apply(Request.Method.GET, url, null, callback, tag);
    }

    /**
     * Shares the singleton field with getInstance(), so this context is used only if no instance
     * exists yet.
     */
    public static VolleyHelper getInstance(Context context) {
        if (volleyHelper == null) {
            volleyHelper = new VolleyHelper(context);
        }
        return volleyHelper;
    }

    public <T> void apply(int method, String url, VolleyCallback<T> callback) {
        apply(method, url, null, callback, AppConstants.defaultTag);
    }

    public <T> void apply(int method, String url, JSONObject requestParams, VolleyCallback<T> callback) {
        apply(method, url, requestParams, callback, AppConstants.defaultTag);
    }

    public void apply(int method, String url, JSONObject requestParams) {
        apply(method, url, requestParams, null, AppConstants.defaultTag);
    }

    public <T> void apply(int method, String url, JSONObject requestParams, VolleyCallback<T> callback, String tag) {
        apply(method, url, requestParams, callback, tag, null);
    }

    /**
     * Every apply overload ends here. It only enqueues the request, so results arrive later
     * through the listeners.
     */
    public <T> void apply(int method, String url, JSONObject requestParams, VolleyCallback<T> callback, String tag, RequestOptions options) {
        if (CommonConfig.debugMode) {
            String log = String.format("VolleyHelper > apply >  \nmethod:%s\nurl:%s\njsonRequest:%s\ntag:%s", method, url, requestParams, tag);
            Log.i(tag, log);
        }

        // Fetched before anything is built, so a missing config throws here and nothing is queued.
        VolleyConfig cfg = getVolleyConfig();
        Response.Listener<JSONObject> response = new ResponseHandler(this, tag, url, callback);
        Response.ErrorListener error = new ResponseHandler(this, callback, tag, url);

        JsonObjectRequest request = new VolleyJsonRequest(this, method, url, requestParams, response, error, tag);

        request.setTag(tag);
        // Timeout 20000 ms, one retry, multiplier 1.0: the retry's timeout grows by 20000 × 1.0,
        // to 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        // Caching is off, so every call goes to the network instead of being answered from a
        // cached reply.
        request.setShouldCache(false);

        RequestQueueHolder holder;
        // Locking on the class means concurrent first calls create only one holder.
        synchronized (RequestQueueHolder.class) {
            if (RequestQueueHolder.instance == null) {
                RequestQueueHolder.instance = new RequestQueueHolder(context);
            }
            holder = RequestQueueHolder.instance;
        }
        // Covers a holder whose queue is null; appContext is static and set by the holder's
        // constructor.
        if (holder.requestQueue == null) {
            holder.requestQueue = Volley.newRequestQueue(RequestQueueHolder.appContext.getApplicationContext());
        }
        holder.requestQueue.add(request);
    }
}
