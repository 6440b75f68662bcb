package app.crypto;

import java.security.GeneralSecurityException;

/** The remote-config address cipher; like crypto.StringCipher it is not part of this build. */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String decrypt(String data, String key) throws GeneralSecurityException {
        throw new GeneralSecurityException("hidden strings are not decoded");
    }
}
