/*
 * Reads and writes app settings in the MMKV store that a kind-1 LazySupplier opens on the first
 * getStorage call. getApiUrl reads "apiUrl" and uses a built-in encrypted value when it is missing
 * or empty. It passes the result through resolveUrl and drops one trailing slash; AppConfig builds
 * its API paths from this.
 */
package app.settings;

import crypto.StringCipher;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.mmkv.MMKV;

import strings.StringPrefixUtils;

/**
 * Runtime-modifiable settings backed by the "GLOBAL" MMKV instance.
 */
public abstract class SettingsStore {

    /**
     * Opened only on the first getStorage call, and the same instance is returned after that.
     */
    public static final Lazy storage;

    static {
        LazySupplier lazySupplier = new LazySupplier(1);
        storage = LazyKt.lazy(lazySupplier);
    }

    public static String getApiUrl() {
        String str;
        String stored;
        try {
            stored = getStorage().decodeString("apiUrl", "");
            String empty = "";
            if (stored == null) {
                stored = empty;
            }
            // An empty stored value is treated like a missing one and replaced by the built-in
            // value.
            if (stored.length() == 0) {
                stored = "OuddSGYE7yl7Jp6y8hr1IfYNI8MSof+nz+lCm/82uTA=";
            }
            str = resolveUrl(stored);
        } catch (Exception e) {
            str = "";
        }
        // Only one slash is removed, so "a//" becomes "a/".
        if (StringPrefixUtils.endsWith(str, "/", false)) {
            str = str.substring(0, str.length() - 1);
            Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
        }
        return str;
    }

    public static String getAdDisplayStrategy() {
        String str = "splash_only";
        // Gives "splash_only" both when the key is absent and when decodeString returns null.
        String strategy = getStorage().decodeString("adDisplayStrategy", str);
        return strategy != null ? strategy : str;
    }

    public static int getConnectionTimeLimit() {
        // Gives 0 when no limit has been stored.
        return getStorage().decodeInt("connectionTimeLimit", 0);
    }

    /**
     * Decrypts the stored URL with a key derived from the app id; returns the input on failure.
     */
    public static String resolveUrl(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        try {
            String appId = "APP_ID_PLACEHOLDER";
            // Removing ".debug" from the id gives debug and release builds the same key.
            String key = StringPrefixUtils.replace(appId, ".debug", "");
            String decrypted = StringCipher.decrypt(s, key);
            return decrypted;
        } catch (Exception e) {
            // On any decryption failure the input comes back unchanged, so callers cannot tell a
            // failed decryption from a value that needed none.
            return s;
        }
    }

    public static MMKV getStorage() {
        Lazy lazyStorage = storage;
        return (MMKV)lazyStorage.getValue();
    }

    public static void setShowSplashOnly(boolean z) {
        getStorage().encode("showSplashOnly", z);
    }
}
