/*
 * Coroutine body that fetches remote configuration at most once per cache period, unless debug
 * mode is on. invoke builds a fresh instance and runs invokeSuspend directly. The body has no
 * suspension point, so it returns only after the fetch has finished or failed. The body resolves a
 * target id from storage, then picks the request URL: either a base URL taken from preferences
 * plus a decoded path, or a built-in decoded endpoint plus path. It submits a FetchTask on a
 * single-thread executor, blocks on its result, and routes any failure to the RemoteConfigApplier.
 */
package app.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.base.VoidResult;

import cache.CacheControl;

import app.callbacks.IndexedCallback;

import app.common.CommonUtils;

import app.constants.AppConstants;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.crypto.CryptoUtils;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

import app.request.RequestConfig;

import kotlinx.coroutines.CoroutineScope;

import app.settings.SettingsStore;

import app.tasks.FetchTask;

import strings.StringContainsUtils;
import strings.StringPrefixUtils;

import co.bravatra.commonlib.AppContextProvider;
import co.bravatra.commonlib.CommonConfig;
import co.bravatra.commonlib.remoteConfig.RemoteConfigApplier;
import co.bravatra.commonlib.remoteConfig.RemoteConfigConstants;

import com.tencent.mmkv.MMKV;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class RemoteConfigCoroutine extends SuspendLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object scope, Object completion) {
        RemoteConfigCoroutine remoteConfigCoroutine = (RemoteConfigCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        VoidResult voidResult = VoidResult.INSTANCE;
        remoteConfigCoroutine.invokeSuspend(voidResult);
        return voidResult;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored. Each call yields a new instance with arity 2, bound to the
        // given continuation.
        return new RemoteConfigCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any work starts.
        CommonUtils.throwOnFailure(result);
        // Created up front so the applier built below can receive it.
        IndexedCallback remoteConfigApplier = new IndexedCallback(22);
        // A still-valid cache entry ends the run early, but debug mode forces a fetch on every
        // run.
        if (!CacheControl.getInstance().isExpired("remote_config_helper") && !CommonConfig.debugMode) {
            Log.i("v2rayvpnrch", "init: RemoteConfigHelper cached. return");
        } else {
            Log.i("v2rayvpnrch", "RemoteHelper > init: exec!");
            MMKV storage = SettingsStore.getStorage();
            String baseUrl = "";
            String remoteId = storage.decodeString("remoteId", "");
            // decodeString can yield null, which is normalised to an empty string so the length
            // check below is safe.
            if (remoteId == null) {
                remoteId = "";
            }
            // An empty stored id falls back to the built-in encoded id. Either value is then
            // resolved to the fetch target.
            String remoteUrl = SettingsStore.resolveUrl(remoteId.length() == 0 ? "5QadL1x6WtIqovo/1MLjBBlrBRK2sqvI59ZC8eS0za2KSjFvSxc3gNEGxSdYf2ds" : remoteId);
            // A blank resolved target ends the run without any request.
            if (!StringContainsUtils.isBlank(remoteUrl)) {
                RemoteConfigConstants remoteConfig = new RemoteConfigConstants();
                RequestConfig remoteConfigBuilder = new RequestConfig();
                remoteConfigBuilder.params = new LinkedHashMap<>();
                // url starts empty; it stays empty unless a usable base URL is found, which
                // selects the endpoint fallback further down.
                remoteConfigBuilder.url = "";
                remoteConfigBuilder.endpoint = "SCHDXUVUiJd+1EDBbi1EAVJ4IXsn+i7dgA25Wd4CRKU=";
                remoteConfigBuilder.path = "UBSbqFbLWAzq+4xJNX4yAA==";
                remoteConfigBuilder.key = "832367b6-5e88-441d-b41c-184a3966da9d-832367b6-5e88-441d-b41c-184a3966da9d";
                remoteConfigBuilder.label = "";
                remoteConfigBuilder.enabled = true;
                try {
                    // The loop only checks whether the stored URL has any non-whitespace
                    // character. On the first one it decides once and breaks. An empty or
                    // all-whitespace value leaves baseUrl empty.
                    String rawUrl = co.bravatra.commonlib.CommonPrefs.getString("remoteConfigApiUrl", "");
                    int rawLength = rawUrl.length();
                    for (int i = 0; i < rawLength; i += Character.charCount(Character.codePointAt(rawUrl, i))) {
                        if (!Character.isWhitespace(Character.codePointAt(rawUrl, i))) {
                            // A stored value that is not a plain http(s) URL is encrypted
                            if (rawUrl.toLowerCase().startsWith("http")) {
                                baseUrl = rawUrl;
                            } else {
                                AppConstants.INSTANCE.getClass();
                                baseUrl = CryptoUtils.decrypt(rawUrl, "YOUR_DECRYPTION_KEY");
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Read or decrypt failures are logged and leave baseUrl empty, so the built-in
                    // endpoint is used below.
                    Log.e(AppConstants.TAG, "remoteConfigApiUrl: ", e);
                }
                // Runs the same first-non-whitespace scan as above. Only a base starting with
                // "http" in any case is used, so a decrypted value that isn't a URL leaves url
                // empty.
                int baseLength = baseUrl.length();
                for (int i = 0; i < baseLength; i += Character.charCount(Character.codePointAt(baseUrl, i))) {
                    if (!Character.isWhitespace(Character.codePointAt(baseUrl, i))) {
                        if (baseUrl.toLowerCase().startsWith("http") && !StringContainsUtils.isBlank(baseUrl)) {
                            if (StringPrefixUtils.endsWith(baseUrl, "/", false)) {
                                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
                                Intrinsics.checkNotNullExpressionValue(baseUrl, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            }
                            remoteConfigBuilder.url = baseUrl.concat(CommonUtils.decode(remoteConfigBuilder.path, remoteConfigBuilder.key));
                        }
                        break;
                    }
                }
                Context context = AppContextProvider.getContext();
                RemoteConfigApplier applier = new RemoteConfigApplier(remoteConfig, remoteConfigApplier);
                Intrinsics.checkNotNullParameter(context, "_context");
                Log.i("remotelibnrc", "start: ");
                if (remoteUrl.length() == 0) {
                    Log.i("remotelibnrc", "start: id is null");
                } else {
                    // Stores the context in a shared static before the task is submitted.
                    AppConstants.context = context;
                    String fetchUrl = remoteConfigBuilder.url;
                    // With no base URL from preferences, both built-in encoded parts are decoded
                    // with the same key and joined.
                    if (fetchUrl.length() == 0) {
                        String endpoint = remoteConfigBuilder.endpoint;
                        String key = remoteConfigBuilder.key;
                        fetchUrl = CommonUtils.decode(endpoint, key).concat(CommonUtils.decode(remoteConfigBuilder.path, key));
                    }
                    // The resolved URL overwrites the encoded endpoint, so any later reader of
                    // this config sees the final address there.
                    remoteConfigBuilder.endpoint = fetchUrl;
                    // A new executor is made on each run. A Handler on the main looper is handed
                    // to the task along with the applier.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    Future future = executor.submit(new FetchTask(remoteConfigBuilder, remoteUrl, context, handler, applier));
                    Intrinsics.checkNotNullExpressionValue(future, "executor.submit(Callable\u2026n.disconnect()\n        })");
                    try {
                        // Blocks until the task ends. Any exception from get, including one thrown
                        // inside the task, reaches the applier as a failure message.
                        future.get();
                    } catch (Exception e) {
                        applier.onFailure("Exception error: " + e.getMessage());
                    } finally {
                        // Shutdown happens on success and on failure, so the executor's thread
                        // does not linger.
                        executor.shutdown();
                    }
                }
            }
        }
        return VoidResult.INSTANCE;
    }

    public RemoteConfigCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
