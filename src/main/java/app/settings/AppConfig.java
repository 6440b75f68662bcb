package app.settings;

import app.task.ValueHelpers;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.G_2;

import com.belvetec.ang.BuildConfig;

import java.util.ArrayList;

/**
 * App configuration: build flags and the API paths derived from the stored API address.
 */
public abstract class AppConfig {

    // ── Core URLs (baseUrl must be initialized before derived paths) ──
    public static String baseUrl;
    public static String protocolsApiUrl;
    public static String protocolsPath;
    public static String integrityUrl;
    public static String settingUrl;

    /**
     * Lazily created observable flag, set to true whenever the API paths are refreshed.
     */
    public static final Lazy<G_2<Boolean>> domainChanged;

    // ── Build flags ──
    public static final boolean debug;

    static {
        new ArrayList<>();
        // DEBUG_VERSION is a boxed Boolean, so it is checked before unboxing into debug.
        Boolean debugVersion = BuildConfig.DEBUG_VERSION;
        Intrinsics.checkNotNullExpressionValue(debugVersion, "DEBUG_VERSION");
        debug = debugVersion;
        // getApiUrl drops one trailing slash, so this gives a single "/api/" segment: a stored "h"
        // becomes "h/api/".
        baseUrl = SettingsStore.getApiUrl().concat("/api/");
        protocolsApiUrl = ValueHelpers.concatTwo(baseUrl, "protocols");
        protocolsPath = ValueHelpers.concatTwo(baseUrl, "protocols");
        integrityUrl = ValueHelpers.concatTwo(baseUrl, "integrity");
        settingUrl = ValueHelpers.concatTwo(baseUrl, "setting");
        // Kind 0 makes the Lazy build a new G_2 on first use.
        LazySupplier lazySupplier = new LazySupplier(0);
        domainChanged = LazyKt.lazy(lazySupplier);
    }

    /**
     * Recomputes the API paths from the stored API address and marks the state ready.
     */
    public static void refresh() {
        // Recomputes the same paths as the static block.
        baseUrl = SettingsStore.getApiUrl().concat("/api/");
        protocolsApiUrl = ValueHelpers.concatTwo(baseUrl, "protocols");
        protocolsPath = ValueHelpers.concatTwo(baseUrl, "protocols");
        integrityUrl = ValueHelpers.concatTwo(baseUrl, "integrity");
        settingUrl = ValueHelpers.concatTwo(baseUrl, "setting");
        ((G_2) domainChanged.getValue()).k(Boolean.TRUE);
    }
}
