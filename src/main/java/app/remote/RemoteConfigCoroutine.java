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

import app.jvm.DebugUtils;

import app.request.RequestConfig;

import kotlinx.coroutines.CoroutineScope;

import app.settings.SettingsStore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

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

/**
 * Suspend task that loads remote configuration. It never actually suspends: the fetch is awaited
 * on the calling thread, and the unit result is returned.
 */
public final class RemoteConfigCoroutine extends SuspendLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh coroutine and runs it to completion immediately.
        RemoteConfigCoroutine remoteConfigCoroutine = (RemoteConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        VoidResult voidResult = VoidResult.INSTANCE;
        remoteConfigCoroutine.invokeSuspend(voidResult);
        return voidResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoteConfigCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(obj);
        IndexedCallback remoteConfigApplier = new IndexedCallback(22);
        // Runs when the gate allows it, or always in debug mode. Otherwise it only logs and
        // returns.
        if (!CacheControl.getInstance().isExpired("remote_config_helper") && !CommonConfig.debugMode) {
            Log.i("v2rayvpnrch", "init: RemoteConfigHelper cached. return");
        } else {
            Log.i("v2rayvpnrch", "RemoteHelper > init: exec!");
            MMKV mmkvMmkvWithID = SettingsStore.getStorage();
            String strF = "";
            // MMKV may return null here, which is treated the same as an unset id.
            String strG = mmkvMmkvWithID.decodeString("remoteId", "");
            if (strG == null) {
                strG = "";
            }
            // An empty stored id falls back to the built-in value. A blank resolved value skips
            // the whole fetch.
            String urlCast = SettingsStore.resolveUrl(strG.length() == 0 ? "5QadL1x6WtIqovo/1MLjBBlrBRK2sqvI59ZC8eS0za2KSjFvSxc3gNEGxSdYf2ds" : strG);
            if (!StringContainsUtils.isBlank(urlCast)) {
                RemoteConfigConstants remoteConfig = new RemoteConfigConstants();
                RequestConfig remoteConfigBuilder = new RequestConfig();
                remoteConfigBuilder.params = new LinkedHashMap<>();
                remoteConfigBuilder.url = "";
                remoteConfigBuilder.endpoint = "SCHDXUVUiJd+1EDBbi1EAVJ4IXsn+i7dgA25Wd4CRKU=";
                remoteConfigBuilder.path = "UBSbqFbLWAzq+4xJNX4yAA==";
                remoteConfigBuilder.key = "832367b6-5e88-441d-b41c-184a3966da9d-832367b6-5e88-441d-b41c-184a3966da9d";
                remoteConfigBuilder.label = "";
                remoteConfigBuilder.enabled = true;
                try {
                    // The loop only checks whether the stored URL has any non-whitespace
                    // character. On the first one it decides once and breaks. An empty or
                    // all-whitespace value leaves strF empty.
                    String rawUrl = co.bravatra.commonlib.CommonPrefs.getString("remoteConfigApiUrl", "");
                    int length2 = rawUrl.length();
                    for (int i10 = 0; i10 < length2; i10 += Character.charCount(Character.codePointAt(rawUrl, i10))) {
                        if (!Character.isWhitespace(Character.codePointAt(rawUrl, i10))) {
                            // A stored value that is not a plain http(s) URL is encrypted
                            if (rawUrl.toLowerCase().startsWith("http")) {
                                strF = rawUrl;
                            } else {
                                AppConstants.INSTANCE.getClass();
                                strF = CryptoUtils.decrypt(rawUrl, "YOUR_DECRYPTION_KEY");
                            }
                            break;
                        }
                    }
                } catch (Exception e10) {
                    // Read or decrypt failures are logged and leave strF empty, so the built-in
                    // endpoint is used below.
                    Log.e(AppConstants.TAG, "remoteConfigApiUrl: ", e10);
                }
                int length3 = strF.length();
                for (int i11 = 0; i11 < length3; i11 += Character.charCount(Character.codePointAt(strF, i11))) {
                    if (!Character.isWhitespace(Character.codePointAt(strF, i11))) {
                        // Only a non-blank http(s) base is accepted. A trailing slash is dropped
                        // before the decoded path is appended, so "a/" becomes "a".
                        if (strF.toLowerCase().startsWith("http") && !StringContainsUtils.isBlank(strF)) {
                            if (StringPrefixUtils.endsWith(strF, "/", false)) {
                                strF = strF.substring(0, strF.length() - 1);
                                DebugUtils.checkNotNullValue("this as java.lang.String\u2026ing(startIndex, endIndex)", strF);
                            }
                            remoteConfigBuilder.url = strF.concat(CommonUtils.decode(remoteConfigBuilder.path, remoteConfigBuilder.key));
                        }
                        break;
                    }
                }
                Context context = AppContextProvider.getContext();
                RemoteConfigApplier applier = new RemoteConfigApplier(remoteConfig, remoteConfigApplier);
                DebugUtils.checkNotNullParameter("_context", context);
                Log.i("remotelibnrc", "start: ");
                // An empty resolved id only logs, and nothing is fetched.
                if (urlCast.length() == 0) {
                    Log.i("remotelibnrc", "start: id is null");
                } else {
                    AppConstants.context = context;
                    String str3 = remoteConfigBuilder.url;
                    // With no usable base, endpoint and path are both decoded with the same key
                    // and joined.
                    if (str3.length() == 0) {
                        String endpoint = remoteConfigBuilder.endpoint;
                        String key = remoteConfigBuilder.key;
                        str3 = CommonUtils.decode(endpoint, key).concat(CommonUtils.decode(remoteConfigBuilder.path, key));
                    }
                    // endpoint is overwritten with the full URL before the task is built.
                    remoteConfigBuilder.endpoint = str3;
                    ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
                    // The handler is bound to the main looper, so it can post back to the UI
                    // thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Each run gets a new single-thread executor. get() blocks until the fetch
                    // ends. Failures go to the applier's onFailure instead of propagating, and
                    // shutdown in finally releases the thread either way.
                    Future futureSubmit = executorServiceNewSingleThreadExecutor.submit(new FetchTask(remoteConfigBuilder, urlCast, context, handler, applier));
                    DebugUtils.checkNotNullValue("executor.submit(Callable\u2026n.disconnect()\n        })", futureSubmit);
                    try {
                        futureSubmit.get();
                    } catch (Exception e11) {
                        applier.onFailure("Exception error: " + e11.getMessage());
                    } finally {
                        executorServiceNewSingleThreadExecutor.shutdown();
                    }
                }
            }
        }
        return VoidResult.INSTANCE;
    }

    public RemoteConfigCoroutine(int i10, Continuation continuation) {
        super(i10, continuation);
    }
}
